/*
 * Robolectric tests that build the PocketMonster activity and check its layout, banner toggling,
 * interstitial popup and AppRater prompt. Each start() sets up a fresh activity, so every call
 * counts as another launch in the stored preferences.
 */
package com.syvolor.pocketmonster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PocketMonsterTest {
	private PocketMonster start() {
		return Robolectric.buildActivity(PocketMonster.class).setup().get();
	}

	private View banner() {
		ViewGroup content = start().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The game view is child 0 of the content frame, and the banner is the first child of the
		// group at index 1.
		return ((ViewGroup) content.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void startShowsGameViewWithBannerOverIt() {
		assertTrue(banner() instanceof AdView);
		Robolectric.buildActivity(PocketMonster.class).setup().pause().destroy();
	}

	@Test
	public void setBannerVisibleHidesAndShowsBanner() {
		View banner = banner();
		PocketMonster.setBannerVisible(false);
		assertEquals(View.GONE, banner.getVisibility());
		PocketMonster.setBannerVisible(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void showAdPopupShowsOnlyLoadedAd() {
		start();
		PocketMonster.showAdPopup();
		Dialog ad = ShadowDialog.getLatestDialog();
		// The stub clears its loaded flag in show(), so this call finds no ad ready and only logs.
		PocketMonster.showAdPopup();
		assertSame(ad, ShadowDialog.getLatestDialog());
		assertEquals("Admob Interstitial not ready yet...", ShadowLog.getLogsForTag("Ads").get(0).msg);
		ad.dismiss();
		// Runs the queued dismiss, so onAdClosed reaches the activity before the next popup is
		// asked for.
		ShadowLooper.idleMainLooper();
		PocketMonster.showAdPopup();
		// A new dialog shows that an ad was ready again after the close.
		assertNotSame(ad, ShadowDialog.getLatestDialog());
	}

	@Test
	public void ratingPromptFromFifthLaunchUntilRated() {
		for (int i = 0; i < 4; i++) {
			start();
		}
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		start();
		// Later sets no flag, so the next launch prompts again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		PocketMonster activity = start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.syvolor.pocketmonster", shadowOf(activity).getNextStartedActivity().getDataString());
		start();
		// Only the fifth and sixth launches showed dialogs; after Rate, the seventh shows none.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
