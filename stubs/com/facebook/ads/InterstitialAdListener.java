package com.facebook.ads;

/** Plain stand-in for the Audience Network SDK's InterstitialAdListener, not the SDK. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
