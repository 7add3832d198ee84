package com.google.android.gms.ads.initialization;

/** Ads stand-in: Google Mobile Ads is not served here. Hears that the ads initialization is complete. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
