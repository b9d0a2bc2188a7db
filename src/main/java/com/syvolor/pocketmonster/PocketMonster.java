/*
 * Runs a Cocos2d-x game activity that loads the native library, lays an AdMob smart banner along
 * the bottom of the screen over the game view, and keeps a full-screen interstitial loaded. The
 * static methods reach the running instance through the shared activity field and post their work
 * to the UI thread, so they need onCreate to have run first. While the interstitial is open,
 * native sound is paused; when it closes, sound resumes and the next ad is requested.
 */
package com.syvolor.pocketmonster;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.Bellalio.apprater.AppRater;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PocketMonster extends Cocos2dxActivity{

	static{
		// The static block runs once, when the class loads, so the native methods below are bound
		// before any lifecycle callback can call them.
		System.loadLibrary("cocos2dcpp");
	}
	
	private AdView adBanner;
	private InterstitialAd adFull;
	
	/**
	 * This is assigned only at the end of onCreate, so a static call made before then dereferences
	 * null and throws NullPointerException.
	 */
	private static PocketMonster activity;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        // Track launches for the rating prompt
        AppRater.app_launched(this);
        
        adBanner = new AdView(this);
        adBanner.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        adBanner.setAdSize(AdSize.SMART_BANNER);
        
        adBanner.loadAd(new AdRequest.Builder().build());
        
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layout.addView(adBanner);

        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        addContentView(layout, adParams);
        
        adFull = new InterstitialAd(this);
        adFull.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        adFull.loadAd(new AdRequest.Builder().build());
        
        adFull.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Requesting a new ad as soon as one closes means a later showAdPopup usually
				// finds one already loaded.
				adFull.loadAd(new AdRequest.Builder().build());
				resumeSound();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				pauseSound();
			}

        });
        
        activity = this;
    
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// RGB565 with a 16-bit depth and 8-bit stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	adBanner.pause();
    }


    @Override
    protected void onResume() {
    	super.onResume();
    	adBanner.resume();
    }


    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	adBanner.destroy();
    }
    
    
    public static void showAdPopup() {
    	activity.runOnUiThread(new Runnable() {
		    @Override 
	        public void run() {
    			// When no ad is ready, this call shows nothing and only starts a load, so a later
    			// call can succeed.
    			if(activity.adFull.isLoaded()) {
    				activity.adFull.show();
    			}else{
    				Log.e("Ads", "Admob Interstitial not ready yet...");
    		        activity.adFull.loadAd(new AdRequest.Builder().build());
    			}
    		}
    	});
    }
    
    /**
     * GONE also removes the banner's space from the layout, not just its pixels.
     */
    public static void setBannerVisible(boolean visible) {
    	if(visible) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() { activity.adBanner.setVisibility(View.VISIBLE); }
			});
    	}else{
    		activity.runOnUiThread(new Runnable() {
    			@Override
    			public void run() { activity.adBanner.setVisibility(View.GONE); }
    		});
    	}
    }
    /**
     * These are implemented in the cocos2dcpp library loaded above.
     */
    private static native void resumeSound();
    private static native void pauseSound();
    
}
