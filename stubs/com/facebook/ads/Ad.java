package com.facebook.ads;

/** Plain stand-in for the Audience Network SDK's Ad, not the SDK. */
public interface Ad {
}
