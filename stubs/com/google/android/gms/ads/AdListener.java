package com.google.android.gms.ads;

/** Plain stand-in for the AdMob SDK's AdListener, not the SDK. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
