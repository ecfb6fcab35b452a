package com.facebook.ads;

/** Plain stand-in for the Audience Network SDK's AdError, not the SDK: the stand-ins never fail. */
public class AdError {
}
