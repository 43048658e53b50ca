package app.ui.listener;

import android.content.DialogInterface;

import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

/**
 * ShareSoundDismissListener.java - Phát âm thanh click khi hộp thoại đóng.
 */
public class ShareSoundDismissListener implements DialogInterface.OnDismissListener {
    public final MengActivity2 activity;

    public ShareSoundDismissListener(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Phát âm thanh click khi hộp thoại đóng.
     * 
     * @param dialog Hộp thoại vừa đóng
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This plays the click sound at full volume on both channels, priority 0, with no loop and
        // normal playback rate.
        this.activity.soundPool.play(this.activity.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
