package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads SDK's RewardedAd: the SDK is not served here and no ad service is rebuilt. */
public class RewardedAd {
}
