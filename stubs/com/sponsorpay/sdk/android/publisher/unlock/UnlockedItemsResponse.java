package com.sponsorpay.sdk.android.publisher.unlock;

import java.util.Map;

import com.sponsorpay.sdk.android.publisher.AbstractResponse;

/**
 * Stand-in for the SponsorPay SDK's unlock status answer, which is not to be had here: the items
 * keyed by item id, or an error.
 */
public class UnlockedItemsResponse extends AbstractResponse {
	public static class Item {
		private final String id, name;
		private final long timestamp;
		private final boolean unlocked;

		public Item(String id, String name, long timestamp, boolean unlocked) {
			this.id = id;
			this.name = name;
			this.timestamp = timestamp;
			this.unlocked = unlocked;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public boolean isUnlocked() {
			return unlocked;
		}
	}

	private final Map<String, Item> items;

	public UnlockedItemsResponse(Map<String, Item> items, String errorType, String errorCode, String errorMessage) {
		super(errorType, errorCode, errorMessage);
		this.items = items;
	}

	public Map<String, Item> getItems() {
		return items;
	}
}
