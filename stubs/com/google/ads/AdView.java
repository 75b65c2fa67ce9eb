package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the legacy AdMob SDK's banner view; there is no ad network here. loadAd shows a
 * blank placeholder ad and tells the listener onReceiveAd later on the main thread, as the SDK
 * does once an ad arrives.
 */
public class AdView extends RelativeLayout implements Ad {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored, and failure is never reported.
	 */
	@Override
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				setBackgroundColor(Color.LTGRAY);
				if (listener != null)
					listener.onReceiveAd(AdView.this);
			}
		});
	}
}
