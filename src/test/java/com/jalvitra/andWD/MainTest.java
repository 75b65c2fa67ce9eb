/*
 * Tests the main activity's ad flow under Robolectric: launch sets a device id, builds the
 * activity and drains the main looper, then tests check the banner, close button, stored ads
 * preference, toasts, logs and the offer wall intent. The close button opens a popup whose yes
 * button starts the wall and whose no button only dismisses it. Device ids differ per test because
 * unlock state is kept per user id.
 */
package com.jalvitra.andWD;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * The id must be set before setup, because main passes it on as the user id for the status
	 * request and the wall intent.
	 */
	private main launch(String deviceId) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static Dialog clickClose(Activity activity) {
		activity.findViewById(R.id.admob_close_btn).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void firstLaunchShowsBannerWhileItemIsLocked() {
		main activity = launch("device-1");
		assertTrue(shown(activity, R.id.ad_linear));
		assertTrue(shown(activity, R.id.admob_close_btn));
		// Index 1: the item id is the second entry main logs under Util.log.
		assertEquals("id: WOODENDOL_ITEM01", ShadowLog.getLogsForTag(Util.log).get(1).msg);
		assertFalse(activity.value);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("ads"));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void launchAfterRemovalHasNoAds() {
		// Stored before launch, so main starts with ads off and logs nothing under Util.log.
		Util.setPreference(app, "ads", true);
		main activity = launch("device-2");
		assertFalse(shown(activity, R.id.ad_linear));
		assertFalse(shown(activity, R.id.admob_close_btn));
		assertTrue(ShadowLog.getLogsForTag(Util.log).isEmpty());
	}

	@Test
	public void returnFromOfferWallAfterUnlockRemovesAds() {
		main activity = launch("device-3");
		clickClose(activity).findViewById(R.id.yes_btn).performClick();
		// Records the unlock for this user before the return, so the status check main makes on
		// return sees it unlocked.
		SponsorPayPublisher.unlockItem("device-3", Advertisement_info.UnLockItemId);
		IntentForResult wall = shadowOf(activity).getNextStartedActivityForResult();
		// A cancelled result still removes ads: the outcome follows the unlock status, not the
		// result code.
		shadowOf(activity).receiveResult(wall.intent, Activity.RESULT_CANCELED, null);
		ShadowLooper.idleMainLooper();

		assertTrue(Util.getBooleanByPreference(app, "ads", false));
		assertFalse(shown(activity, R.id.ad_linear));
		assertEquals("Advertising has been removed", ShadowToast.getTextOfLatestToast());
		assertFalse(shown(launch("device-3"), R.id.ad_linear));
	}

	@Test
	public void closeButtonOpensScaledPopupWhoseButtonsWork() {
		main activity = launch("device-4");
		Dialog popup = clickClose(activity);
		assertTrue(popup.isShowing());
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		// Scaled by screen width over 480 and truncated: on a 720 wide screen, 180 becomes 270.
		assertEquals((int) (180 * (width / 480f)), popup.findViewById(R.id.no_btn).getLayoutParams().width);

		popup.findViewById(R.id.no_btn).performClick();
		assertFalse(popup.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		popup = clickClose(activity);
		popup.findViewById(R.id.yes_btn).performClick();
		assertFalse(popup.isShowing());
		IntentForResult wall = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0xFE, wall.requestCode);
		assertEquals("WOODENDOL_ITEM01", wall.intent.getStringExtra(SponsorPayPublisher.EXTRA_UNLOCK_ITEM_ID));
		assertEquals("device-4", wall.intent.getStringExtra(SponsorPayPublisher.EXTRA_USER_ID));
	}

	@Test
	public void phoneWithoutDeviceIdShowsErrors() {
		// A null id makes the status answer an error for the missing user id, which main shows as
		// a toast.
		main activity = launch(null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Response or Request Error"));

		// Building the wall intent throws for a null user id; main reports it in a toast and
		// starts nothing.
		clickClose(activity).findViewById(R.id.yes_btn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Exception from SDK"));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
