/*
 * Checks that Util's typed preference getters return their default until a value of that type is
 * set, and that setDisplay scales the layout params of a nested view tree from a design size to a
 * window size.
 */
package com.jalvitra.andWD;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Context c = RuntimeEnvironment.getApplication();

	@Test
	public void preferencesReturnWhatWasStoredElseTheDefault() {
		// Nothing is stored yet, so every getter hands back its default.
		assertEquals("d", Util.getStringByPreference(c, "s", "d"));
		assertEquals(-1, Util.getIntByPreference(c, "i", -1));
		assertEquals(-1L, Util.getLongByPreference(c, "l", -1L));
		assertEquals(-1f, Util.getFloatByPreference(c, "f", -1f), 0);
		assertFalse(Util.getBooleanByPreference(c, "b", false));

		Util.setPreference(c, "s", "v");
		Util.setPreference(c, "i", 7);
		Util.setPreference(c, "l", 8L);
		Util.setPreference(c, "f", 9.5f);
		Util.setPreference(c, "b", true);
		assertEquals("v", Util.getStringByPreference(c, "s", "d"));
		assertEquals(7, Util.getIntByPreference(c, "i", -1));
		assertEquals(8L, Util.getLongByPreference(c, "l", -1L));
		assertEquals(9.5f, Util.getFloatByPreference(c, "f", -1f), 0);
		assertTrue(Util.getBooleanByPreference(c, "b", false));
	}

	@Test
	public void setDisplayScalesEachLayoutTypeAfterTurningTheDesign() {
		LinearLayout linear = new LinearLayout(c);
		FrameLayout frame = new FrameLayout(c);
		RelativeLayout relative = new RelativeLayout(c);
		AbsoluteLayout absolute = new AbsoluteLayout(c);
		AdView ad = new AdView(c, null);
		View leaf = new View(c), inAd = new View(c);

		// Margins of 15 let the test check the horizontal and vertical factors apart.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, LayoutParams.MATCH_PARENT);
		lp.setMargins(15, 15, 15, 15);
		linear.addView(frame, lp);
		linear.addView(ad, new LinearLayout.LayoutParams(100, 100));
		ad.addView(inAd, new RelativeLayout.LayoutParams(10, 10));
		frame.addView(relative, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 10));
		relative.addView(absolute, new RelativeLayout.LayoutParams(10, 10));
		absolute.addView(leaf, new AbsoluteLayout.LayoutParams(10, 10, 15, 15));

		// An 800x480 design on a 720x1000 window is turned to 480x800: 1.5 across, 1.25 down.
		Util.setDisplay(linear, 800, 480, 720, 1000);

		// 100 wide times 1.5; MATCH_PARENT and WRAP_CONTENT are negative constants that are left
		// alone.
		assertEquals(150, lp.width);
		assertEquals(LayoutParams.MATCH_PARENT, lp.height);
		// Results are truncated: 15 * 1.5 = 22.5 gives 22 and 15 * 1.25 = 18.75 gives 18.
		assertEquals(22, lp.leftMargin);
		assertEquals(18, lp.topMargin);
		assertEquals(LayoutParams.WRAP_CONTENT, relative.getLayoutParams().width);
		// 10 * 1.25 = 12.5 truncates to 12, so children of a FrameLayout are scaled too.
		assertEquals(12, relative.getLayoutParams().height);
		assertEquals(15, absolute.getLayoutParams().width);
		AbsoluteLayout.LayoutParams ap = (AbsoluteLayout.LayoutParams) leaf.getLayoutParams();
		// AbsoluteLayout positions scale as margins do: x by 1.5, y by 1.25.
		assertEquals(22, ap.x);
		assertEquals(18, ap.y);
		assertEquals(12, ap.height);
		// The AdView's own params are scaled, but its child keeps 10, so setDisplay does not
		// descend into an AdView.
		assertEquals(150, ad.getLayoutParams().width);
		assertEquals(10, inAd.getLayoutParams().width);
	}
}
