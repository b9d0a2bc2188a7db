// Stand-in for the Google Mobile Ads interstitial: every load fills.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
	private final Context context;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {}
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}
	public void loadAd(AdRequest adRequest) {
		// Fills at once and never fails, while the real ad loads asynchronously and can fail to
		// fill.
		loaded = true;
	}
	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		// Shows a full-screen Dialog in the given context, where the real ad opens its own screen;
		// dismissing the dialog raises onAdClosed.
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(d -> adListener.onAdClosed());
		dialog.show();
		adListener.onAdOpened();
	}
}
