package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the ads SDK's RewardedAd: the SDK is not served here and no ad service is rebuilt.
 * An ad loads at once on the main thread; showing it runs the full-screen callbacks, and earns the
 * reward only when a test has set watchedToEnd (off by default, never set by the app).
 */
public class RewardedAd {
    public static boolean watchedToEnd;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        callback.onAdShowedFullScreenContent();
        if (watchedToEnd) {
            listener.onUserEarnedReward(new RewardItem() {
            });
        }
        callback.onAdDismissedFullScreenContent();
    }
}
