package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, which cannot run here; see README.md. Shown, it reports itself displayed and then dismissed at once. */
public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean show() {
        post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
