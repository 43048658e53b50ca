/*
 * Dispatches toolbar clicks by view id to one of five actions on the activity: a menu dialog that
 * can start a wallpaper thread, sharing, saving, opening the photo screen, or toggling background
 * music. Every click first plays the click sound, and each action bumps its own click counter on
 * the activity before it acts. The music toggle stores its new state in preferences and swaps the
 * button image.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.iboattech.anime.avatarmaker2.base.BaseActivity;
import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;
import com.iboattech.anime.avatarmaker2.ui.activity.PhotoActivity;

import app.ui.dialog.MenuDialog;

/**
 * ToolbarClickListener.java - Lớp lắng nghe cho cụm nút trên thanh công cụ.
 * Các lệnh thực thi bao gồm: mở menu, chia sẻ, lưu ảnh, mở màn hình ảnh, bật/tắt nhạc nền.
 */
public class ToolbarClickListener implements View.OnClickListener {
    public final MengActivity2 activity;

    public ToolbarClickListener(MengActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Played before the switch, so ids that match no case still get the sound.
        this.activity.soundPool.play(this.activity.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        switch (view.getId()) {
            case 0:
                this.activity.menuClickCount++;
                MenuDialog menuDialog = new MenuDialog(this.activity);
                menuDialog.imageId = 2131623975;
                // A touch outside does not cancel the menu dialog.
                menuDialog.setCanceledOnTouchOutside(false);
                menuDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == 2131296644) {
                            // The wallpaper is set on a thread of its own, which keeps the bitmap
                            // write off the UI thread and ends when the task returns.
                            new Thread(new WallpaperTask(ToolbarClickListener.this.activity)).start();
                        }
                    }
                });
                // Dismissing the menu plays the click sound again, after the one already played
                // for the toolbar click.
                menuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ToolbarClickListener.this.activity.soundPool.play(ToolbarClickListener.this.activity.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                });
                menuDialog.show();
                return;
            case 1:
                // shareBtn and saveBtn get a null view, since the clicked toolbar view is not
                // passed on.
                this.activity.shareClickCount++;
                this.activity.shareBtn(null);
                return;
            case 2:
                this.activity.saveClickCount++;
                this.activity.saveBtn(null);
                return;
            case 3:
                this.activity.photoClickCount++;
                BaseActivity.launchActivity(this.activity, PhotoActivity.class, 1);
                return;
            case 4:
                this.activity.musicClickCount++;
                // Flipped first, so the saved preference, the button image and the player all
                // follow the new value.
                activity.isMusicOn = !activity.isMusicOn;
                SharedPreferences.Editor edit = this.activity.preferences.edit();
                edit.putBoolean("bgIsSong", this.activity.isMusicOn);
                // commit() writes synchronously, so the preference is stored before the image and
                // player change.
                edit.commit();
                ((ImageView) view).setImageResource(this.activity.isMusicOn ? 2131624048 : 2131624049);
                // Turning on calls start(); turning off pauses only when the player reports it is
                // playing, and otherwise does nothing.
                if (this.activity.isMusicOn) {
                    this.activity.mediaPlayer.start();
                    return;
                } else if (this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                    return;
                } else {
                    return;
                }
            default:
        }
    }
}
