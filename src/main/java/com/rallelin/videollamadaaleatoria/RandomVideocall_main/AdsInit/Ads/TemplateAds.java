/*
 * Loads one Audience Network native ad per call and, once it has loaded, hands its headline, body
 * and call to action to DesingAdmobTemplte.showTemplate, which fills the given layout.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Audience Network native ads, shown in the same template as DesingAdmobTemplte.
 */
public class TemplateAds {

    public static void loadNativeAd(Context context, NativeAdLayout nativeAdLayout, String unitId) {
        NativeAd nativeAd = new NativeAd(context, unitId);
        // Only a successful load is handled; an error leaves the layout untouched.
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                DesingAdmobTemplte.showTemplate(context, nativeAdLayout, nativeAd.getAdHeadline(),
                        nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
            }
        });
        nativeAd.loadAd();
    }
}
