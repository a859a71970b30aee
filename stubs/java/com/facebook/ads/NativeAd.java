package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, which cannot run here; see README.md. */
public class NativeAd extends StandInAd {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdHeadline() {
        return "Test ad";
    }

    public String getAdBodyText() {
        return "Native ad for " + placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }
}
