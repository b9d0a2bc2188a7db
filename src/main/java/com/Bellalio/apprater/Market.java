package com.Bellalio.apprater;

import android.content.Context;
import android.net.Uri;

/**
 * The interface for a market that provides a market URI.
 * 
 */
public interface Market {
	/**
	 * The market://... URI for use as an intent 
	 * to a Market app of some kind.
	 * 
	 * @param ctx the context
	 * @return the URI
	 */
	public Uri getMarketURI(Context ctx);
}
