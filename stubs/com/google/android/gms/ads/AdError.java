package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdError: the SDK is not served here and no ad service is rebuilt. */
public class AdError {
}
