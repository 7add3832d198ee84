package com.google.android.gms.ads;

/** Ads stand-in: Google Mobile Ads is not served here. What a full-screen ad tells of its showing. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
