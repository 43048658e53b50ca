package app.ui.listener;

import android.view.View;

import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

import java.io.File;

/**
 * CapturePhotoListener.java - Lắng nghe hành động bấm lưu ảnh thành phẩm vào một tệp mới.
 * Chỉ lưu khi không có lần lưu nào đang chạy.
 */
public class CapturePhotoListener implements View.OnClickListener {
    public final MengActivity2 activity;

    public CapturePhotoListener(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Nếu nút xác nhận được bấm và không đang lưu:
     * khi ảnh cần lưu lại hoặc tệp cũ không còn, tạo đường dẫn mới theo thời điểm hiện tại rồi lưu ảnh.
     *
     * @param view Nút được bấm
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296644 && !this.activity.isSaving) {
            // With no unsaved changes and the file still on disk, nothing is written.
            if (!this.activity.needSave) {
                if (new File(this.activity.photoPath).exists()) {
                    return;
                }
            }
            // Each save gets a new name, saveDir + "2/photo" + millis + ".jpg", so saveDir must
            // end with a separator. photoPath is updated before saving.
            this.activity.photoPath = this.activity.saveDir + "2/photo" + System.currentTimeMillis() + ".jpg";
            this.activity.savePhoto(this.activity.photoPath);
            // needSave is cleared only after savePhoto returns.
            this.activity.needSave = false;
        }
    }
}
