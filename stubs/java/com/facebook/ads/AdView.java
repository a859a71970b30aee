/*
 * Adds a fixed text banner instead of fetching an Audience Network ad; empty placement ids add
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK, which cannot run here; see README.md. Loaded, it shows a plain banner. */
public class AdView extends FrameLayout {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            return;
        }
        StandInAd.post(() -> {
            TextView banner = new TextView(getContext());
            banner.setText("Test banner ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(Color.DKGRAY);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * getResources().getDisplayMetrics().density)));
        });
    }
}
