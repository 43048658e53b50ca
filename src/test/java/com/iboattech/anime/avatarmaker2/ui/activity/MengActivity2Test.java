/*
 * Drives MengActivity2 as a user would. setUp builds MengActivity1, adds a hair part and starts
 * the result screen from its Next intent, so the face holds one part. Toolbar buttons are clicked
 * by the ids 0 to 4 that onCreate gives them, and dialogs are answered through the latest dialog.
 * After each answer the main looper is idled so posted work and dismiss listeners run. Effects
 * inside the listener classes are checked through Robolectric shadows and preferences: wallpaper,
 * toast, saved files, the reset delay and ad handling.
 */
package com.iboattech.anime.avatarmaker2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.iboattech.anime.avatarmaker2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.ui.listener.RewardedAdCallback;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MengActivity2Test {
    private MengActivity2 activity;

    @Before
    public void setUp() {
        // Every media source gets 100 ms of duration and no preparation delay, so the background
        // player can be created and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MengActivity1 first = Robolectric.buildActivity(MengActivity1.class).setup().get();
        ((ViewGroup) first.findViewById(R.id.group_bar)).getChildAt(0).performClick();
        first.findViewById(R.id.next).performClick();
        // The intent MengActivity1 started carries the layItems extra.
        activity = Robolectric.buildActivity(MengActivity2.class, shadowOf(first).getNextStartedActivity()).setup().get();
    }

    private void tool(int id) {
        // The ids are 0 menu, 1 share, 2 save, 3 photos and 4 music.
        activity.contentView.findViewById(id).performClick();
    }

    /** Clicks a button of the open dialog; closing it plays the click sound. */
    private void answer(int button) {
        // Clearing the played sounds first ensures the check below proves that this answer made
        // the click sound.
        shadowOf(activity.soundPool).clearPlayed();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling runs the dismiss listener, which plays the sound.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.click));
    }

    private int photoCount() {
        // list returns null while the folder does not exist, which counts as 0 photos.
        String[] photos = new File(activity.saveDir + "2/").list();
        return photos == null ? 0 : photos.length;
    }

    @Test
    public void menuSetsWallpaperAndToasts() throws Exception {
        tool(0);
        answer(R.id.btn_yes);
        // This waits up to about two seconds (100 × 20 ms), idling the main looper each time, for
        // a toast to appear.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(2131820706), ShadowToast.getTextOfLatestToast());
        // Answering yes must also have set the system wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareOffersSavedJpeg() {
        tool(1);
        answer(R.id.btn_yes);
        // The send intent arrives wrapped in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri photo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file must decode as an image.
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
    }

    @Test
    public void saveWritesOnlyWhenFaceChanged() {
        tool(2);
        answer(R.id.btn_yes);
        File photo = new File(activity.photoPath);
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
        // The modification time is pushed far back so any rewrite shows up.
        photo.setLastModified(1000);
        tool(2);
        answer(R.id.btn_yes);
        // Nothing changed since the last save, so yes must not rewrite the file.
        assertEquals(1000, photo.lastModified());
        assertEquals(1, photoCount());
        activity.resetBtn(null);
        tool(2);
        answer(R.id.btn_yes);
        // After a reset the face counts as changed, so yes rewrites the same file.
        assertNotEquals(1000, photo.lastModified());
        activity.resetBtn(null);
        tool(2);
        answer(R.id.btn_no);
        // Answering no to the overwrite question still saves, but as a second file, which makes
        // two photos in the folder.
        assertEquals(2, photoCount());
    }

    @Test
    public void photosShowsSavedPhotos() {
        tool(2);
        answer(R.id.btn_yes);
        tool(3);
        // The photos button opens PhotoActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        // The path runs content view, ScrollView, column, and then the first saved photo.
        assertNotNull(((ImageView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getDrawable());
    }

    @Test
    public void musicFlipsSettingIconAndPlayer() {
        // bgIsSong defaults to true, so the music plays from the start.
        assertTrue(activity.mediaPlayer.isPlaying());
        tool(4);
        assertFalse(activity.preferences.getBoolean("bgIsSong", true));
        ImageView music = activity.contentView.findViewById(4);
        // The icon is checked through the resource it was made from.
        assertEquals(R.mipmap.music_off, shadowOf(music.getDrawable()).getCreatedFromResId());
        assertFalse(activity.mediaPlayer.isPlaying());
        tool(4);
        assertEquals(R.mipmap.music_on, shadowOf(music.getDrawable()).getCreatedFromResId());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void resetBaresFaceAfterDelay() {
        activity.findViewById(R.id.reset).performClick();
        answer(R.id.btn_yes);
        // Clearing is delayed, so right after the answer the part is still there.
        assertFalse(MengActivity2.resultView.items.isEmpty());
        // By 330 ms the face must be bare and the reset sound must have played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(330));
        assertTrue(MengActivity2.resultView.items.isEmpty());
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.reset));
    }

    @Test
    public void backAsksThenFinishes() {
        activity.onBackPressed();
        answer(R.id.btn_yes);
        assertTrue(activity.isFinishing());
    }

    /** Shows the loaded ad with the reward button; returns whether a new ad was loaded after it closed. */
    private boolean watchAd(boolean toEnd) {
        // This static switch on RewardedAd decides whether the shown ad counts as watched to the
        // end.
        RewardedAd.watchedToEnd = toEnd;
        RewardedAd shown = activity.rewardedAd;
        // needSave is cleared first so that a true value afterwards proves the reward set it.
        activity.needSave = false;
        activity.findViewById(R.id.reward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result is true only when a different ad object has replaced the one shown, which
        // means a reload followed the close.
        return shown != null && activity.rewardedAd != null && shown != activity.rewardedAd;
    }

    @Test
    public void adWatchedToEndUnlocksReward() {
        assertTrue(watchAd(true));
        assertTrue(activity.preferences.getBoolean("rewardUnlocked", false));
        assertTrue(activity.needSave);
        assertEquals(R.drawable.reward_bg, shadowOf(MengActivity2.resultView.getBackground()).getCreatedFromResId());
        // A new instance built from the same intent replaces the static resultView and, reading
        // the stored unlock, must put the background back.
        Robolectric.buildActivity(MengActivity2.class, activity.getIntent()).setup();
        assertNotNull(MengActivity2.resultView.getBackground());
    }

    @Test
    public void adClosedEarlyGivesNoReward() {
        assertTrue(watchAd(false));
        assertFalse(activity.preferences.getBoolean("rewardUnlocked", false));
        // Without the reward, the face has no background.
        assertNull(MengActivity2.resultView.getBackground());
    }

    @Test
    public void adFailedToShowIsDropped() {
        // The callback is called directly, with an empty error.
        new RewardedAdCallback(activity).onAdFailedToShowFullScreenContent(new AdError());
        // An ad that fails to show must be dropped, so the reward button does nothing until the
        // next load.
        assertNull(activity.rewardedAd);
    }
}
