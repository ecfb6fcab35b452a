package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Plain stand-in for the Audience Network SDK's InterstitialAd, not the SDK: a load is reported
 * later on the main looper; show only logs that no ad is served.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown (stand-in: no ads are served)");
    }

    public void destroy() {
    }
}
