package com.sponsorpay.sdk.android.publisher;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.sdk.android.publisher.unlock.SPUnlockResponseListener;
import com.sponsorpay.sdk.android.publisher.unlock.UnlockedItemsResponse;
import com.sponsorpay.sdk.android.publisher.unlock.UnlockedItemsResponse.Item;

/**
 * Stand-in for the SponsorPay SDK and its offer wall service, which are not to be had here. With no
 * network it keeps in memory this app's one unlock item and, for each user id, its state. The
 * service answers unpaid: the item stays locked until a test's own call to unlockItem. The offer wall screen is not
 * rebuilt.
 */
public class SponsorPayPublisher {
	public static final String ACTION_UNLOCK_OFFER_WALL = "com.sponsorpay.sdk.android.publisher.UNLOCK_OFFER_WALL";
	public static final String EXTRA_USER_ID = "user_id", EXTRA_UNLOCK_ITEM_ID = "unlock_item_id", EXTRA_APP_ID = "app_id";

	private static final String ITEM_ID = "WOODENDOL_ITEM01", ITEM_NAME = "Remove ads";
	/**
	 * Static, so unlocks persist across tests in one JVM.
	 */
	private static final Map<String, Long> unlockedAt = new HashMap<String, Long>();

	/** For tests only: the service records the item as unlocked for the user, as an offer done on the wall would. */
	public static void unlockItem(String userId, String itemId) {
		if (ITEM_ID.equals(itemId))
			unlockedAt.put(userId, System.currentTimeMillis() / 1000);
	}

	public static Intent getIntentForUnlockOfferWallActivity(Context context, String userId, String unlockItemId, String unlockItemName,
			String appId, Map<String, String> customParams) {
		if (userId == null)
			throw new IllegalArgumentException("A user id is required");
		return new Intent(ACTION_UNLOCK_OFFER_WALL).putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_UNLOCK_ITEM_ID, unlockItemId)
				.putExtra(EXTRA_APP_ID, appId);
	}

	/** Answers later on the main thread, as a network answer would. */
	public static void requestUnlockItemsStatus(Context context, String userId, final SPUnlockResponseListener listener, String securityToken,
			String appId, Map<String, String> customParams) {
		// securityToken and customParams are ignored here, unlike the real SDK, which sends them.
		final UnlockedItemsResponse response;
		if (userId == null || appId == null) {
			response = new UnlockedItemsResponse(null, "INVALID_REQUEST", "400", (userId == null ? "user id" : "app id") + " is missing");
		} else {
			Map<String, Item> items = new HashMap<String, Item>();
			Long timestamp = unlockedAt.get(userId);
			items.put(ITEM_ID, new Item(ITEM_ID, ITEM_NAME, timestamp == null ? 0 : timestamp, timestamp != null));
			response = new UnlockedItemsResponse(items, null, null, null);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (response.getItems() == null)
					listener.onSPUnlockRequestError(response);
				else
					listener.onSPUnlockItemsStatusResponseReceived(response);
			}
		});
	}
}
