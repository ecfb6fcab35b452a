package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Plain stand-in for the AdMob SDK's banner view, not the SDK: a load is reported later on the
 * main looper and only logs that no ad is served.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdView", "banner loaded (stand-in: no ads are served)");
            }
        });
    }

    public void destroy() {
    }
}
