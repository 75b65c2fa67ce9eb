/*
 * Builds the main activity under Robolectric with a fixed device id, lets the main thread's queued
 * tasks run, and prints the ad bar's and close button's visibility, the latest toast and each log
 * line under the Util.log tag.
 */
package com.jalvitra.andWD;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs main in Robolectric, its host here, and prints what the screen then shows. Run
 * it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void launch() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// Set before the activity is built, since main reads it during setup.
		shadowOf(phone).setDeviceId("358240051111110");
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Runs the ad and unlock status answers posted to the main looper, so the printout
		// reflects them.
		ShadowLooper.idleMainLooper();

		System.out.println("ad bar visible: " + (activity.findViewById(R.id.ad_linear).getVisibility() == View.VISIBLE));
		System.out.println("close button visible: " + (activity.findViewById(R.id.admob_close_btn).getVisibility() == View.VISIBLE));
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Util.log))
			System.out.println("log: " + item.msg);
	}
}
