/*
 * Gives a dialog a click sound on dismissal, using the sound pool and sound id held by the
 * activity it was built with.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

/**
 * SoundDismissListener.java - Phát âm thanh click khi hộp thoại đóng.
 */
public class SoundDismissListener implements DialogInterface.OnDismissListener {
    public final MengActivity2 activity;

    public SoundDismissListener(MengActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Plays once, at full volume on both channels, priority 0 and normal rate.
        this.activity.soundPool.play(this.activity.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
