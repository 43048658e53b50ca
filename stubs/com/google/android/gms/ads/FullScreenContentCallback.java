package com.google.android.gms.ads;

/** Stand-in for the ads SDK's FullScreenContentCallback: the calls a full-screen ad makes while it shows. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
