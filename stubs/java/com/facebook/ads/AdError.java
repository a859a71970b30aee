package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which cannot run here; see README.md. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
