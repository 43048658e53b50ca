package com.iboattech.anime.avatarmaker2.ui.activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.iboattech.anime.avatarmaker2.base.BaseActivity;
import com.iboattech.anime.avatarmaker2.ui.view.FaceChangView;

/**
 * MengActivity2.java - The result screen. Declared for the listeners; its screen comes next.
 */
public class MengActivity2 extends BaseActivity {
    public View contentView;
    public static FaceChangView resultView;
    public static Handler handler;
    public SoundPool soundPool;
    public int clickSoundId, resetSoundId;
    public SharedPreferences preferences;
    public Boolean isMusicOn;
    public MediaPlayer mediaPlayer;
    public String photoPath = "";
    public boolean needSave, isSaving;
    public int menuClickCount, shareClickCount, saveClickCount, photoClickCount, musicClickCount;
    public RewardedAd rewardedAd;
    public boolean rewardEarned;
    public long lastAdTime;

    public void savePhoto(String path) {
    }

    public void saveBtn(View view) {
    }

    public void shareBtn(View view) {
    }

    public void resetBtn(View view) {
    }

    public void loadRewardedAd() {
    }

    public static void unlockReward(MengActivity2 activity) {
    }

    public void applyReward() {
    }

    public void logEvent(int priority, String event, android.os.Bundle params) {
    }
}
