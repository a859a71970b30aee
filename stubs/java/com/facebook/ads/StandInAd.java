package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in only, no class of the Audience Network SDK: an ad loads for a non-empty placement id
 * and fails with an error for an empty one, later on the main thread.
 */
abstract class StandInAd implements Ad {
    final String placementId;
    AbstractAdListener listener;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No fill"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    @Override
    public void destroy() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
