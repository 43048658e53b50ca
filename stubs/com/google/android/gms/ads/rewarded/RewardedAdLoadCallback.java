package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads SDK's RewardedAdLoadCallback: told when a rewarded ad has loaded. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
