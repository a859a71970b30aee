/*
 * Loads AdMob native ads and fills the shared native_template layout with an ad's headline, body
 * and call to action; showTemplate also draws the Audience Network ads that TemplateAds loads.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.rallelin.videollamadaaleatoria.R;

/**
 * AdMob native ads, shown in the native-ad template inside the given frame once loaded.
 */
public class DesingAdmobTemplte {

    /**
     * Each call builds a new loader for one ad; there is no failure listener, so a failed load
     * leaves the frame as it was.
     */
    public static void Admobnative1(Context context, FrameLayout frameLayout, String unitId) {
        AdLoader adLoader = new AdLoader.Builder(context, unitId)
                .forNativeAd(nativeAd -> showTemplate(context, frameLayout,
                        nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction()))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaces the frame's content with the template filled with the ad's texts.
     */
    static void showTemplate(Context context, FrameLayout frameLayout, String headline, String body, String callToAction) {
        View template = LayoutInflater.from(context).inflate(R.layout.native_template, frameLayout, false);
        ((TextView) template.findViewById(R.id.ad_headline)).setText(headline);
        ((TextView) template.findViewById(R.id.ad_body)).setText(body);
        ((TextView) template.findViewById(R.id.ad_call_to_action)).setText(callToAction);
        // Clearing first makes a later ad replace the earlier one instead of stacking below it.
        frameLayout.removeAllViews();
        frameLayout.addView(template);
        // A frame that was hidden before any ad arrived becomes visible only here.
        frameLayout.setVisibility(View.VISIBLE);
    }
}
