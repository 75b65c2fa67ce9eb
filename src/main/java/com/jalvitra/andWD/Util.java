/*
 * Static helpers for the activity code: toasts, single-key reads and writes to the app's default
 * SharedPreferences, and a recursive pass that rescales a view tree's layout params from a design
 * resolution to the real window size. The preference getters and setters share one store, so a key
 * written by setPreference is read back by the matching get…ByPreference call with the same name
 * and type. setDisplay walks the tree top-down, rewriting each child's params before recursing
 * into it.
 */
package com.jalvitra.andWD;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdView;

public class Util {

	/**
	 * Log tag shared by the activity's Log calls, so all of this app's messages filter under one
	 * tag.
	 */
	public static String log = "test";

	public static void showToast(Context c, String msg) {
		Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Each setPreference overload opens the default preferences, stores one key and calls commit,
	 * which writes to storage synchronously before returning; the boolean result of commit is
	 * ignored.
	 */
	public static void setPreference(Context c, String name, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor pre = prefs.edit();
		pre.putString(name, value);
		pre.commit();
	}

	public static void setPreference(Context c, String name, boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor pre = prefs.edit();
		pre.putBoolean(name, value);
		pre.commit();
	}

	public static void setPreference(Context c, String name, int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor pre = prefs.edit();
		pre.putInt(name, value);
		pre.commit();
	}

	public static void setPreference(Context c, String name, float value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor pre = prefs.edit();
		pre.putFloat(name, value);
		pre.commit();
	}

	public static void setPreference(Context c, String name, long value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor pre = prefs.edit();
		pre.putLong(name, value);
		pre.commit();
	}

	/**
	 * The getters return def when the key is absent; reading a key stored under a different type
	 * makes SharedPreferences throw ClassCastException.
	 */
	public static String getStringByPreference(Context c, String name, String def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		return prefs.getString(name, def);
	}

	public static int getIntByPreference(Context c, String name, int def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		return prefs.getInt(name, def);
	}

	public static long getLongByPreference(Context c, String name, long def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		return prefs.getLong(name, def);
	}

	public static float getFloatByPreference(Context c, String name, float def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		return prefs.getFloat(name, def);
	}

	public static boolean getBooleanByPreference(Context c, String name, boolean def) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		return prefs.getBoolean(name, def);
	}

	// Scales the sizes and margins of the view tree from a design size to the current window size
	public static void setDisplay(View v, float default_width, float default_height, float now_window_width, float now_window_height) {

		// Orients the design size to match the window: in portrait the smaller design side becomes
		// the width, in landscape the larger one does. Example: design 480x800 on a 1280x720
		// window swaps to 800x480, giving scales 1.6 and 1.5. Because the swapped values are
		// passed down, recursive calls see them already oriented and the swap does nothing there.
		if (now_window_width < now_window_height) {
			if (default_width > default_height) {
				float temp = default_width;
				default_width = default_height;
				default_height = temp;
			}
		} else {
			if (default_width < default_height) {
				float temp = default_width;
				default_width = default_height;
				default_height = temp;
			}
		}

		// Per-axis factors; e.g. 480x800 design on a 720x1280 portrait window gives SCALE_WIDTH
		// 1.5 and SCALE_HEIGHT 1.6.
		float SCALE_WIDTH = now_window_width / default_width;
		float SCALE_HEIGHT = now_window_height / default_height;

		// Only these four ViewGroup types are walked; any other view, or group of another type,
		// ends the recursion at that node.
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;

			if (vg instanceof LinearLayout) {

				for (int i = 0; i < vg.getChildCount(); i++) {

					// Each child is cast to its parent's LayoutParams type; a child holding params
					// of another type throws ClassCastException here.
					LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();

					// Only positive sizes are scaled, so the negative MATCH_PARENT/WRAP_CONTENT
					// constants stay untouched; the int cast truncates, e.g. 101 * 1.5 = 151.5
					// becomes 151.
					if (lllp.width > 0)
						lllp.width = (int) (lllp.width * SCALE_WIDTH);

					if (lllp.height > 0)
						lllp.height = (int) (lllp.height * SCALE_HEIGHT);

					// Margins are scaled unconditionally, horizontal ones by the width factor and
					// vertical ones by the height factor.
					lllp.setMargins((int) (lllp.leftMargin * SCALE_WIDTH), (int) (lllp.topMargin * SCALE_HEIGHT), (int) (lllp.rightMargin * SCALE_WIDTH),
							(int) (lllp.bottomMargin * SCALE_HEIGHT));

					vg.getChildAt(i).setLayoutParams(lllp);
					// An AdView keeps its scaled params but its own subtree is not descended into.
					if (!(vg.getChildAt(i) instanceof AdView)) {
						vg.getChildAt(i).setLayoutParams(lllp);
						setDisplay(vg.getChildAt(i), default_width, default_height, now_window_width, now_window_height);
					}
				}

			} else if (vg instanceof FrameLayout) {

				for (int i = 0; i < vg.getChildCount(); i++) {

					FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();

					if (fllp.width > 0)
						fllp.width = (int) (fllp.width * SCALE_WIDTH);

					if (fllp.height > 0)
						fllp.height = (int) (fllp.height * SCALE_HEIGHT);

					fllp.setMargins((int) (fllp.leftMargin * SCALE_WIDTH), (int) (fllp.topMargin * SCALE_HEIGHT), (int) (fllp.rightMargin * SCALE_WIDTH),
							(int) (fllp.bottomMargin * SCALE_HEIGHT));

					vg.getChildAt(i).setLayoutParams(fllp);
					if (!(vg.getChildAt(i) instanceof AdView)) {
						vg.getChildAt(i).setLayoutParams(fllp);
						setDisplay(vg.getChildAt(i), default_width, default_height, now_window_width, now_window_height);
					}
				}

			} else if (vg instanceof RelativeLayout) {

				for (int i = 0; i < vg.getChildCount(); i++) {

					RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();

					if (rllp.width > 0)
						rllp.width = (int) (rllp.width * SCALE_WIDTH);

					if (rllp.height > 0)
						rllp.height = (int) (rllp.height * SCALE_HEIGHT);

					rllp.setMargins((int) (rllp.leftMargin * SCALE_WIDTH), (int) (rllp.topMargin * SCALE_HEIGHT), (int) (rllp.rightMargin * SCALE_WIDTH),
							(int) (rllp.bottomMargin * SCALE_HEIGHT));

					vg.getChildAt(i).setLayoutParams(rllp);

					if (!(vg.getChildAt(i) instanceof AdView)) {
						vg.getChildAt(i).setLayoutParams(rllp);
						setDisplay(vg.getChildAt(i), default_width, default_height, now_window_width, now_window_height);
					}
				}

			} else if (vg instanceof AbsoluteLayout) {

				for (int i = 0; i < vg.getChildCount(); i++) {
					AbsoluteLayout.LayoutParams allp = (AbsoluteLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();

					if (allp.width > 0)
						allp.width = (int) (allp.width * SCALE_WIDTH);

					if (allp.height > 0)
						allp.height = (int) (allp.height * SCALE_HEIGHT);

					// AbsoluteLayout has no margins, so the absolute x/y position is scaled
					// instead.
					allp.x = (int) (allp.x * SCALE_WIDTH);
					allp.y = (int) (allp.y * SCALE_HEIGHT);

					vg.getChildAt(i).setLayoutParams(allp);

					if (!(vg.getChildAt(i) instanceof AdView)) {
						vg.getChildAt(i).setLayoutParams(allp);
						setDisplay(vg.getChildAt(i), default_width, default_height, now_window_width, now_window_height);
					}
				}
			}
		}
	}

}
