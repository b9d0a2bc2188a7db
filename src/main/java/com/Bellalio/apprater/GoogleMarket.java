/*
 * Builds a market URI that points at the calling app's own package name.
 */
package com.Bellalio.apprater;

import android.content.Context;
import android.net.Uri;

/** The Google Play market. */
public class GoogleMarket implements Market {
	@Override
	public Uri getMarketURI(Context ctx) {
		return Uri.parse("market://details?id=" + ctx.getPackageName());
	}
}
