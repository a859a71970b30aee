/*
 * loadAd ignores the request and adds a fixed text banner sized from adSize; empty unit ids add
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the Google Mobile Ads SDK, not served here; see README.md. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Once loaded, shows a plain banner of its size. */
    public void loadAd(AdRequest adRequest) {
        FullScreenAd.load(adUnitId, this, new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                TextView banner = new TextView(getContext());
                banner.setText("Test banner ad");
                banner.setGravity(Gravity.CENTER);
                banner.setTextColor(Color.WHITE);
                banner.setBackgroundColor(Color.DKGRAY);
                float density = getResources().getDisplayMetrics().density;
                addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            }
        });
    }
}
