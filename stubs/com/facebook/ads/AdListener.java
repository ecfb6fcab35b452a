package com.facebook.ads;

/** Plain stand-in for the Audience Network SDK's AdListener, not the SDK. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
