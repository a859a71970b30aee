package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, which cannot run here; see README.md. */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
