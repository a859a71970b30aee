package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, not served here; see README.md. */
public interface InitializationStatus {
}
