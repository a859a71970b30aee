package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, not served here; see README.md. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
