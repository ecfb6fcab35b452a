package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Plain stand-in for the Audience Network SDK's banner view, not the SDK: a load is reported later
 * on the main looper and only logs that no ad is served.
 */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdView", "banner loaded (stand-in: no ads are served)");
                listener.onAdLoaded(AdView.this);
            }
        });
    }

    public void destroy() {
    }
}
