package app.ui.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

/**
 * RewardedAdCallback.java - Callback cho quảng cáo toàn màn hình có thưởng trên MengActivity2.
 * Ghi nhận sự kiện hiển thị/đóng, nạp quảng cáo mới và áp dụng phần thưởng khi người dùng đã nhận.
 */
public class RewardedAdCallback extends FullScreenContentCallback {
    public final MengActivity2 activity;

    public RewardedAdCallback(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Bỏ tham chiếu quảng cáo đã dùng và nạp quảng cáo mới. Nếu người dùng đã nhận thưởng thì áp dụng phần thưởng.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown ad object is not shown again, so it is dropped and a new one is loaded at once.
        this.activity.rewardedAd = null;
        this.activity.loadRewardedAd();
        // rewardEarned is reset when the ad shows, so only a reward earned during this showing is
        // applied.
        if (this.activity.rewardEarned) {
            MengActivity2.unlockReward(this.activity);
            this.activity.applyReward();
        }
        this.activity.logEvent(3, "rewarded_closed", null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On failure the reference is dropped, but no new ad is loaded here.
        this.activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.rewardEarned = false;
        // lastAdTime records when the ad appeared, in epoch milliseconds.
        this.activity.lastAdTime = System.currentTimeMillis();
        this.activity.logEvent(3, "rewarded_completed", null);
    }
}
