package app.ui.listener;

import android.app.WallpaperManager;
import android.widget.Toast;

import com.iboattech.anime.avatarmaker2.R;
import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

import java.io.IOException;

/**
 * WallpaperTask.java - Tác vụ nền đặt ảnh bitmap đã tạo làm hình nền thiết bị.
 */
public class WallpaperTask implements Runnable {
    public final MengActivity2 activity;

    /**
     * Hàm khởi tạo nhận activity chứa ảnh bitmap thành phẩm.
     *
     * @param activity Activity chứa ảnh khuôn mặt cuối.
     */
    public WallpaperTask(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Đặt hình nền qua WallpaperManager.
     * Chạy trên một luồng riêng; thông báo Toast được đưa về luồng giao diện qua post().
     */
    @Override
    public void run() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
        try {
            wallpaperManager.setBitmap(MengActivity2.resultView.getBitmap());
            // The Toast must be shown on the UI thread, so it is posted to the content view. It
            // appears only if setBitmap returned.
            this.activity.contentView.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WallpaperTask.this.activity.getApplicationContext(), WallpaperTask.this.activity.getResources().getString(2131820706), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            // A failure is told to the user as well, on the UI thread.
            this.activity.contentView.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WallpaperTask.this.activity.getApplicationContext(), R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
