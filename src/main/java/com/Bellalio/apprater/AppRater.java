/*
 * Counts launches in the private "apprater" preferences and shows a rating dialog on every launch
 * from the fifth on. Rate and No thanks set a flag that silences the dialog for good, while Later
 * sets nothing. Rate also opens the store page that GoogleMarket builds.
 */
package com.Bellalio.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/** Counts launches and, from the fifth on, asks the user to rate the app. */
public class AppRater {
	public static void app_launched(final Context ctx) {
		final SharedPreferences prefs = ctx.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		// The count is saved before the check below, so launches keep counting after the flag is
		// set; for example, the fifth launch reads 4, stores 5 and prompts.
		prefs.edit().putLong("launch_count", launchCount).apply();
		if (prefs.getBoolean("dontshowagain", false) || launchCount < 5) {
			return;
		}
		final DialogInterface.OnClickListener stop = (dialog, which) -> prefs.edit().putBoolean("dontshowagain", true).apply();
		new AlertDialog.Builder(ctx)
			.setMessage("Enjoying the game? Please rate it.")
			.setPositiveButton("Rate", (dialog, which) -> {
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, new GoogleMarket().getMarketURI(ctx)));
				stop.onClick(dialog, which);
			})
			.setNeutralButton("Later", null)
			.setNegativeButton("No thanks", stop)
			.show();
	}
}
