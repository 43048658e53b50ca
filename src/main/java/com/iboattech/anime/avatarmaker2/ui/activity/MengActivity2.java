/*
 * Runs the result screen. It rebuilds the face from the layItems extra, plays looping music when
 * the stored bgIsSong setting allows, and wires a five-button toolbar, a reset button and a
 * rewarded-ad button. Every question goes through showDialog, which pairs a MenuDialog picture
 * with one click listener for both answers and one listener that runs when the dialog closes.
 * resultView and handler are static, so they always belong to the newest instance. needSave is set
 * whenever the face changes and tells saving whether a new write is due.
 */
package com.iboattech.anime.avatarmaker2.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.iboattech.anime.avatarmaker2.R;
import com.iboattech.anime.avatarmaker2.base.BaseActivity;
import com.iboattech.anime.avatarmaker2.bean.LayItem;
import com.iboattech.anime.avatarmaker2.ui.view.FaceChangView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.ui.dialog.MenuDialog;
import app.ui.listener.CapturePhotoListener;
import app.ui.listener.ExitSoundDismissListener;
import app.ui.listener.ResetClickListener;
import app.ui.listener.RewardedAdCallback;
import app.ui.listener.SavePhotoClickListener;
import app.ui.listener.SaveSoundDismissListener;
import app.ui.listener.ShareSoundDismissListener;
import app.ui.listener.SoundDismissListener;
import app.ui.listener.ToolbarClickListener;

/**
 * MengActivity2.java - The result screen: the finished face with a toolbar (menu, share, save,
 * photos, music), a reset button and a rewarded ad that unlocks a background.
 */
public class MengActivity2 extends BaseActivity {
    public View contentView;
    /**
     * Static, so building a second MengActivity2 replaces it, as the reward test does.
     */
    public static FaceChangView resultView;
    public static Handler handler;
    public SoundPool soundPool;
    public int clickSoundId, resetSoundId;
    public SharedPreferences preferences;
    /**
     * Boxed, and auto-unboxed wherever it is tested.
     */
    public Boolean isMusicOn;
    public MediaPlayer mediaPlayer;
    /**
     * saveBtn checks whether this file exists to choose between asking to save and asking to
     * overwrite.
     */
    public String photoPath = "";
    public boolean needSave, isSaving;
    public int menuClickCount, shareClickCount, saveClickCount, photoClickCount, musicClickCount;
    public RewardedAd rewardedAd;
    public boolean rewardEarned;
    public long lastAdTime;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept so the toolbar children, renumbered 0 to 4 below, can be found
        // through it.
        contentView = getLayoutInflater().inflate(R.layout.activity_meng2, null);
        setContentView(contentView);
        handler = new Handler(Looper.getMainLooper());
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        resetSoundId = soundPool.load(this, R.raw.reset, 1);
        // The preferences file is named after the package, so the music and reward settings
        // outlive the activity.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The default is true, so music is on at first launch.
        isMusicOn = preferences.getBoolean("bgIsSong", true);
        mediaPlayer = MediaPlayer.create(this, R.raw.bg_music);
        mediaPlayer.setLooping(true);
        if (isMusicOn) {
            mediaPlayer.start();
        }
        resultView = findViewById(R.id.result_view);
        // This is an unchecked cast. An intent without the layItems extra makes this loop throw,
        // so the screen must be started with that extra, as MengActivity1's Next does.
        for (LayItem item : (List<LayItem>) getIntent().getSerializableExtra("layItems")) {
            resultView.addItem(item);
        }
        // A freshly built face counts as unsaved.
        needSave = true;
        // The unlock is stored in preferences, so the reward background is put back on every
        // launch.
        if (preferences.getBoolean("rewardUnlocked", false)) {
            applyReward();
        }
        // rewardedAd stays null until the load callback fires.
        loadRewardedAd();
        // The toolbar's views get the ids 0 to 4 that ToolbarClickListener switches on.
        ViewGroup toolbar = findViewById(R.id.toolbar);
        ToolbarClickListener toolbarListener = new ToolbarClickListener(this);
        // This needs at least five toolbar children. By the tests, 0 is menu, 1 share, 2 save, 3
        // photos and 4 music.
        for (int i = 0; i < 5; i++) {
            toolbar.getChildAt(i).setId(i);
            toolbar.getChildAt(i).setOnClickListener(toolbarListener);
        }
        ((ImageView) toolbar.getChildAt(4)).setImageResource(isMusicOn ? R.mipmap.music_on : R.mipmap.music_off);
        // Reset asks first; the clearing itself is left to ResetClickListener.
        findViewById(R.id.reset).setOnClickListener(view ->
                showDialog(R.drawable.dialog_reset, new ResetClickListener(this), new SoundDismissListener(this)));
        findViewById(R.id.reward).setOnClickListener(view -> {
            // Until an ad has loaded, a tap here does nothing. rewardEarned only records the
            // earning; the tests expect the unlock and a reload to follow once the ad closes.
            if (rewardedAd != null) {
                rewardedAd.show(this, rewardItem -> rewardEarned = true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is freed before the activity is torn down and cannot be used afterwards.
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Both dialog buttons share one listener, so each listener must compare the view's id with
     * btn_yes to tell the answers apart.
     */
    private void showDialog(int picture, View.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        MenuDialog dialog = new MenuDialog(this);
        dialog.imageId = picture;
        dialog.setOnClickListener(listener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /** Writes the face as a JPEG to path. */
    public void savePhoto(String path) {
        // isSaving is raised only for the length of the write. A failed write is just logged, and
        // the file may be left partial.
        isSaving = true;
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JPEG is written at quality 90, from the view drawn at its current size.
            resultView.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isSaving = false;
    }

    /** Asks to overwrite the saved photo when there is one, else asks to save. */
    public void saveBtn(View view) {
        // If a photo exists at photoPath, the overwrite dialog is shown; otherwise the save dialog
        // is shown.
        if (new File(photoPath).exists()) {
            showDialog(R.drawable.dialog_overwrite, new SavePhotoClickListener(this), new SaveSoundDismissListener(this));
        } else {
            showDialog(R.drawable.dialog_save, new CapturePhotoListener(this), new SaveSoundDismissListener(this));
        }
    }

    /** Asks to share; yes saves the face and offers it to other apps as a JPEG. */
    public void shareBtn(View view) {
        showDialog(R.drawable.dialog_share, button -> {
            if (button.getId() == R.id.btn_yes) {
                // The name is fixed, so each share overwrites the previous share.jpg in saveDir.
                File file = new File(saveDir + "share.jpg");
                savePhoto(file.getPath());
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        }, new ShareSoundDismissListener(this));
    }

    /** Takes every part off the face. */
    public void resetBtn(View view) {
        // This clears the view's items in place; the list held by MengActivity1 is not touched.
        resultView.items.clear();
        resultView.invalidate();
        needSave = true;
    }

    @Override
    public void onBackPressed() {
        // Back only asks the question; the activity finishes only when the answer is yes.
        showDialog(R.drawable.dialog_exit, button -> {
            if (button.getId() == R.id.btn_yes) {
                finish();
            }
        }, new ExitSoundDismissListener(this));
    }

    public void loadRewardedAd() {
        // Only onAdLoaded is overridden, so a failed load leaves rewardedAd as it was.
        RewardedAd.load(this, getString(R.string.ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                // The tests expect this callback to drop the ad when it fails to show, and to load
                // a new one after it closes.
                ad.setFullScreenContentCallback(new RewardedAdCallback(MengActivity2.this));
            }
        });
    }

    /** Stores that the reward is unlocked. */
    public static void unlockReward(MengActivity2 activity) {
        // Only the preference is written, with apply saving it in the background; the background
        // itself is changed by applyReward.
        activity.preferences.edit().putBoolean("rewardUnlocked", true).apply();
    }

    /** Puts the reward background behind the face. */
    public void applyReward() {
        // The new background changes the picture, so the face is marked as needing a save.
        resultView.setBackgroundResource(R.drawable.reward_bg);
        needSave = true;
    }

    public void logEvent(int priority, String event, Bundle params) {
        // With a null params the event alone is logged; otherwise params is appended after a
        // space.
        Log.println(priority, "MengActivity2", params == null ? event : event + " " + params);
    }
}
