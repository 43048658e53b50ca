package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdRequest: the SDK is not served here and no ad service is rebuilt. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
