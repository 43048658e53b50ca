package app.ui.listener;

import android.view.View;

import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

import java.io.File;

/**
 * SavePhotoClickListener.java - Xử lý nút lưu đè vào tệp hiện tại hoặc lưu thành tệp mới.
 */
public class SavePhotoClickListener implements View.OnClickListener {
    public final MengActivity2 activity;

    public SavePhotoClickListener(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Lưu vào đường dẫn hiện tại, hoặc vào đường dẫn mới theo thời điểm hiện tại khi chọn lưu mới.
     * Bỏ qua nếu ảnh không cần lưu lại và tệp đã tồn tại.
     * @param view Nút được bấm
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296644:
                // Both buttons skip saving, by breaking out, when nothing changed and the current
                // file exists.
                if (!this.activity.needSave) {
                    if (new File(this.activity.photoPath).exists()) {
                        break;
                    }
                }
                // This button overwrites the file at photoPath.
                this.activity.savePhoto(this.activity.photoPath);
                this.activity.needSave = false;
                return;
            case 2131296645:
                if (!this.activity.needSave) {
                    if (new File(this.activity.photoPath).exists()) {
                        break;
                    }
                }
                // This button writes a new timestamped file but leaves photoPath pointing at the
                // earlier one.
                this.activity.savePhoto(this.activity.saveDir + "2/photo" + System.currentTimeMillis() + ".jpg");
                this.activity.needSave = false;
                return;
            default:
        }
    }
}
