package app.ui.listener;

import android.view.View;

import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity2;

/**
 * ResetClickListener.java - Lắng nghe nút xác nhận đặt lại; việc đặt lại chạy sau độ trễ 330ms.
 */
public class ResetClickListener implements View.OnClickListener {
    public final MengActivity2 activity;

    public ResetClickListener(MengActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Đợi 330ms rồi đặt lại khuôn mặt và phát âm thanh đặt lại.
     * 
     * @param view Nút được bấm
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296644) {
            // The reset and its sound run together after 330 ms on the shared static handler. Any
            // other button id does nothing.
            MengActivity2.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // resetBtn gets null as its view argument.
                    ResetClickListener.this.activity.resetBtn(null);
                    ResetClickListener.this.activity.soundPool.play(ResetClickListener.this.activity.resetSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }, 330);
        }
    }
}
