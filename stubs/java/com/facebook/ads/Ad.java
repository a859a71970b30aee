package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which cannot run here; see README.md. */
public interface Ad {
    void loadAd();

    void destroy();
}
