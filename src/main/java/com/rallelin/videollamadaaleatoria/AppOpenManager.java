/*
 * Tracks the screen in front through lifecycle callbacks and treats a screen start that follows a
 * stop of that screen as a return to the foreground, which calls showAdIfAvailable. One loaded ad
 * is held in appOpenAd: fetchAd loads it at construction and after each dismissal, and does
 * nothing while one is held. showAdIfAvailable shows the ad only when one is held, a screen is
 * known and no ad is on screen; otherwise it only asks for a load.
 */
package com.rallelin.videollamadaaleatoria;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

/**
 * Shows an AdMob app-open ad over the screen in front each time the app comes to the foreground,
 * and loads the next one after it is closed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private boolean isShowingAd = false;
    private final Application myApplication;
    /**
     * Null means no ad is ready; a shown ad is cleared on dismissal and never reused.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * The screen an ad is shown over; it becomes null after that screen is destroyed, which stops
     * any show.
     */
    private Activity currentActivity;
    /**
     * Starts false, so the first launch shows no ad; only later returns to the foreground do.
     */
    private boolean inBackground = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // After a failed load appOpenAd stays null, so the next showAdIfAvailable call tries the
        // load again.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(myApplication, FilesVariableData.ad_open, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "App-open ad failed to load: " + loadAdError.getMessage());
                    }
                });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        // Set before show so that dismissing this ad clears it and loads the next one.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
                Log.d(LOG_TAG, "App-open ad shown");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    /**
     * The app comes back to the foreground when a screen starts after the screen in front stopped.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Recorded before the check so the ad is shown over the screen that is now starting.
        currentActivity = activity;
        if (inBackground) {
            inBackground = false;
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Moving to another screen starts that one first, so only the screen in front stopping
        // sends the app to the background.
        if (activity == currentActivity && !activity.isChangingConfigurations()) {
            // Example: opening B from A starts B first, so when A stops it is no longer current;
            // Home stops B while it is current and sets the flag; rotation is excluded.
            inBackground = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current screen clears it; destroying a screen behind it keeps the reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
