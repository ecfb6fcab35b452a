package com.facebook.ads;

/** Plain stand-in for the Audience Network SDK's AdSize, not the SDK. */
public enum AdSize {
    BANNER_HEIGHT_50
}
