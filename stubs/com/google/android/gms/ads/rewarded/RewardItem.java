package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads SDK's RewardItem: the reward handed to OnUserEarnedRewardListener. */
public interface RewardItem {
}
