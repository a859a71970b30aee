/*
 * Keeps the same contract as icFullAd for Audience Network. The dialog stays up while the ad
 * loads; once loaded, the dialog is dismissed and the ad shown. When the ad closes it is destroyed
 * and the callback runs, and on an error the dialog is dismissed and the callback runs at once.
 * isInternetOn delegates to icFullAd.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.LoadDialogData;

/**
 * Audience Network interstitials, behind the same "Showing Ads" dialog as icFullAd.
 */
public class icFullAdFacebook {
    private static icFullAdFacebook mInstance;

    public interface MyCallback {
        void callbackCall();
    }

    public static icFullAdFacebook getInstance() {
        if (mInstance == null) {
            mInstance = new icFullAdFacebook();
        }
        return mInstance;
    }

    public static boolean isInternetOn(Context context) {
        return icFullAd.isInternetOn(context);
    }

    public void loadintertialads(Activity activity, String unitId, MyCallback callback) {
        LoadDialogData dialog = new LoadDialogData(activity);
        dialog.show();
        InterstitialAd interstitialAd = new InterstitialAd(activity, unitId);
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                dialog.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Each call creates its own InterstitialAd, so it is destroyed here once closed,
                // before the caller continues.
                interstitialAd.destroy();
                callback.callbackCall();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                dialog.dismiss();
                callback.callbackCall();
            }
        });
        // The listener is set before loadAd so no event is missed.
        interstitialAd.loadAd();
    }
}
