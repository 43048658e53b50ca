package app.ui.listener;

import android.content.DialogInterface;

import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

/**
 * ExitSoundDismissListener.java - Phát âm thanh click khi hộp thoại đóng.
 */
public class ExitSoundDismissListener implements DialogInterface.OnDismissListener {
    public final MengActivity2 activity;

    public ExitSoundDismissListener(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Phát âm thanh click khi hộp thoại đóng.
     * 
     * @param dialog Hộp thoại vừa đóng
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This plays the same click sound at full volume on both channels, priority 0, no loop and
        // normal rate.
        this.activity.soundPool.play(this.activity.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
