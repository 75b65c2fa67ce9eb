/*
 * Unity player activity that overlays a banner ad and lets the user remove it by completing an
 * unlock offer wall. On create it checks the persisted "ads" flag, otherwise asks SponsorPay
 * whether the unlock item is owned and shows or hides the banner. The banner's close button opens
 * a confirmation dialog whose "yes" starts the offer wall; its result (request code 0xFE) triggers
 * another status request. A positive unlock response persists "ads" as true and hides the banner,
 * so later launches skip the ad entirely.
 */
package com.jalvitra.andWD;

import java.util.Map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;
import com.sponsorpay.sdk.android.publisher.AbstractResponse;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.publisher.unlock.SPUnlockResponseListener;
import com.sponsorpay.sdk.android.publisher.unlock.UnlockedItemsResponse;
import com.unity3d.player.UnityPlayerActivity;

public class main extends UnityPlayerActivity {

	/**
	 * Device id from TelephonyManager, passed as the user id to both SponsorPay calls; it is set
	 * in onCreate before either call can run.
	 */
	String	mUserId;
	/**
	 * Written only by the unlock listener with the item's isUnlocked state; onCreate reads it
	 * straight after issuing the status request.
	 */
	public boolean value = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mUserId = telephonyManager.getDeviceId();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rLayout = (RelativeLayout) inflater.inflate(R.layout.main, null);
		// addContentView layers the ad layout on top of the Unity player's content instead of
		// replacing it.
		addContentView(rLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		if (!Util.getBooleanByPreference(getApplicationContext(), "ads", false)) {
			onRequestSPUnlockItems();
			if (value == false)
				setAD();
			else
				removeAD();
		} else {
			removeAD();
		}
	}

	/**
	 * GONE hides the whole ad container, banner and close button together, and frees its space.
	 */
	public void removeAD() {
		LinearLayout ad_linear = (LinearLayout) findViewById(R.id.ad_linear);
		ad_linear.setVisibility(View.GONE);
	}

	public void onLaunchUnlockOfferwall() {

		try {
			// The 0xFE request code is what onActivityResult matches to refresh the unlock status.
			Intent offerWallIntentData = SponsorPayPublisher.getIntentForUnlockOfferWallActivity(
					// Application context.
					getApplicationContext(),
					// User id.
					mUserId,
					// Item to unlock.
					Advertisement_info.UnLockItemId,
					null, Advertisement_info.adnAppId,
					null);
			// Start the offer wall.
			startActivityForResult(offerWallIntentData, 0xFE);
		} catch (RuntimeException ex) {
			Util.showToast(getApplicationContext(), "Exception from SDK" + ex.getMessage());
			Log.e(Util.log, "SponsorPay SDK Exception: ", ex);
		}
	}

	public void onRequestSPUnlockItems() {

		SPUnlockResponseListener unlockResponseListener = new SPUnlockResponseListener() {

			@Override
			public void onSPUnlockRequestError(AbstractResponse response) {

				// Errors are only shown and logged; the preference, banner and value stay as they
				// were.
				Util.showToast(getApplicationContext(), "Response or Request Error" + String.format("%s\n%s\n%s\n", response.getErrorType(), response.getErrorCode(), response.getErrorMessage()));
				Log.d(Util.log, "onSPUnlockRequestError");
			}

			@Override
			public void onSPUnlockItemsStatusResponseReceived(UnlockedItemsResponse unlockedItemsStatusResponse) {

				Log.d(Util.log, "onSPUnlockItemsStatusResponseReceived");

				Map<String, UnlockedItemsResponse.Item> items = unlockedItemsStatusResponse.getItems();
				// Items are keyed by item id, so this picks out the one configured unlock item.
				UnlockedItemsResponse.Item item = items.get(Advertisement_info.UnLockItemId);

				String id = item.getId();
				String name = item.getName();
				long timestamp = item.getTimestamp();
				boolean isUnlocked = item.isUnlocked();

				Log.d(Util.log, "id: " + id);
				Log.d(Util.log, "name: " + name);
				Log.d(Util.log, "timestamp: " + timestamp);
				Log.d(Util.log, "isUnlocked: " + isUnlocked);

				// Only a positive unlock changes state; a locked item leaves the banner as it is.
				if (isUnlocked) {
					Util.setPreference(getApplicationContext(), "ads", true);
					removeAD();
					Util.showToast(getApplicationContext(), "Advertising has been removed");
				}

				value = isUnlocked;

			}

		};

		try {

			SponsorPayPublisher.requestUnlockItemsStatus(

			getApplicationContext(),
			// User id: the device id from the TelephonyManager.
					mUserId,
					// Listener for the response.
					unlockResponseListener,
					// Security token.
					Advertisement_info.SecurityToken,
					// App id at SponsorPay.
					Advertisement_info.adnAppId,
					null);
		} catch (RuntimeException ex) {
			Util.showToast(getApplicationContext(), "Exception from SDK" + ex.getMessage());
			Log.e(Util.log, "SponsorPay SDK Exception: ", ex);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code re-queries, so cancelling the offer wall still refreshes the status.
		if (requestCode == 0xFE) {
			onRequestSPUnlockItems();
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Loads the banner; the close button becomes visible only after an ad has been received, and
	 * the other callbacks do nothing.
	 */
	private void setAD() {

		AdView admob;
		admob = (AdView) findViewById(R.id.admob);
		final ImageButton btn = (ImageButton) findViewById(R.id.admob_close_btn);

		admob.setAdListener(new AdListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				btn.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPresentScreen(Ad ad) {
			}

			@Override
			public void onLeaveApplication(Ad ad) {
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
			}

			@Override
			public void onDismissScreen(Ad ad) {
			}
		});
		admob.loadAd(new AdRequest());
	}

	public void admob_exit_onClick(View v) {

		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.dialog_for_adn);

		// Scales the dialog's views from a 480x800 design to the default display's pixel size.
		Util.setDisplay(dialog.getWindow().getDecorView(), 480, 800, this.getWindow().getWindowManager().getDefaultDisplay().getWidth(), this.getWindow().getWindowManager()
				.getDefaultDisplay().getHeight());

		dialog.findViewById(R.id.no_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.yes_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "Yes" launches the offer wall and closes the dialog; "no" only closes it.
				onLaunchUnlockOfferwall();
				dialog.dismiss();
			}
		});

		dialog.show();
	}

}
