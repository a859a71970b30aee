package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK, not served here; see README.md. */
public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Native ad for " + adUnitId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
