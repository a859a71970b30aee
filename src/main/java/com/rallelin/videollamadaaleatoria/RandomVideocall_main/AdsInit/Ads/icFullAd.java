/*
 * Runs the interstitial flow on each call: loadintertialads puts up LoadDialogData, requests a
 * fresh ad, and on success dismisses the dialog and shows the ad, while the caller's MyCallback
 * carries the step to take afterwards. getInstance hands out one instance, created on first use,
 * and isInternetOn lets callers check connectivity before asking for an ad.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.LoadDialogData;

/**
 * AdMob interstitials. While the ad loads the "Showing Ads" dialog is up; the callback runs once,
 * when the ad is closed or could not be loaded or shown.
 */
public class icFullAd {
    private static icFullAd mInstance;

    /**
     * Callers put here the step that has to wait until the ad is over.
     */
    public interface MyCallback {
        void callbackCall();
    }

    public static icFullAd getInstance() {
        if (mInstance == null) {
            mInstance = new icFullAd();
        }
        return mInstance;
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which yields false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void loadintertialads(Activity activity, String unitId, MyCallback callback) {
        LoadDialogData dialog = new LoadDialogData(activity);
        dialog.show();
        // No ad is cached: every call waits for a network load behind the dialog.
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                dialog.dismiss();
                // Set before show so both the close and a failure to show reach the caller.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.callbackCall();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        callback.callbackCall();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The dialog is dismissed on both load outcomes before the caller continues.
                dialog.dismiss();
                callback.callbackCall();
            }
        });
    }
}
