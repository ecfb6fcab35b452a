package com.google.android.gms.ads;

/** Plain stand-in for the AdMob SDK's AdRequest, not the SDK: no ads are served. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
