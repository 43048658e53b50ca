package app.ui.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.iboattech.anime.avatarmaker2.bean.LayItem;
import com.iboattech.anime.avatarmaker2.ui.activity.MengActivity1;
import com.iboattech.anime.avatarmaker2.ui.view.FaceChangView;

import java.util.ArrayList;

/**
 * FaceTouchListener.java - Trình xử lý sự kiện cảm ứng trên khung khuôn mặt (MengActivity1).
 * 
 * Mục đích:
 * - Xử lý các cử chỉ ngón tay: {@code ACTION_DOWN}, {@code ACTION_MOVE}, và {@code ACTION_UP}.
 * - Cập nhật vị trí của thành phần đang chọn trên FaceChangView trong khi kéo.
 * - Quản lý vùng xóa: thả thành phần vào vùng này sẽ xóa nó khỏi khuôn mặt.
 */
public class FaceTouchListener implements View.OnTouchListener {
    public final MengActivity1 activity;

    /**
     * Hàm khởi tạo lớp nghe.
     * @param activity Instance của màn hình tạo mặt MengActivity1 đang mở.
     */
    public FaceTouchListener(MengActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Tiếp nhận sự kiện cảm ứng chạm vào khung khuôn mặt.
     * @param view View nhận sự kiện chạm.
     * @param motionEvent Sự kiện chạm (ACTION_DOWN, MOVE, UP).
     * @return Với ACTION_DOWN là kết quả của {@code setLocationStart}; các trường hợp khác là {@code true}.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction() is not masked, so codes that carry a pointer index never equal DOWN, MOVE or
        // UP and reach the final branch.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            /*
            Khi ngón tay lần đầu chạm vào màn hình khuôn mặt
             */
            System.out.println("---action down-----");
            // The down point is kept on the activity, so that later MOVE and UP events measure
            // their offset from it.
            this.activity.downX = motionEvent.getX();
            this.activity.downY = motionEvent.getY();
            FaceChangView faceView = activity.faceChangView;
            int type = this.activity.groupList.get(activity.selectedIndex).getType();
            // The offset here pairs the previous gesture's moveX/moveY with the new down point.
            // The result is returned as is, so on false the view's own touch handling also gets
            // the down event.
            boolean picked = faceView.setLocationStart(type, activity.selectedIndex, activity.moveX - activity.downX, activity.moveY - activity.downY, activity.downX, activity.downY);
            if (picked) {
                /*
                 * Nếu chạm trúng một thành phần thì hiện vùng xóa và đặt màu nền cho nó.
                 */
                this.activity.deleteLayout.setVisibility(View.VISIBLE);
                this.activity.deleteLayout.setBackgroundColor(Color.parseColor("#EEFFAEB9"));
            }
            return picked;
        } else if (action == MotionEvent.ACTION_MOVE) {
            /*
            Khi ngón tay đang di chuyển trên màn hình.
             */
            System.out.println("---action move-----");
            this.activity.moveX = motionEvent.getX();
            this.activity.moveY = motionEvent.getY();
            // deleteRect is tested with raw screen coordinates, while the offsets use coordinates
            // local to the view.
            boolean inDelete = this.activity.deleteRect.contains(motionEvent.getRawX(), motionEvent.getRawY());
            // The colour is set only when the state flips, not on every move. inDeleteArea
            // remembers the last state.
            if (inDelete != this.activity.inDeleteArea) {
                /*
                 * Đổi màu vùng xóa khi ngón tay đi vào hoặc rời khỏi vùng này.
                 */
                String color = "#EEFFAEB9";
                if (inDelete) {
                    color = "#EEFF4040";
                }
                this.activity.deleteLayout.setBackgroundColor(Color.parseColor(color));
                this.activity.inDeleteArea = inDelete;
            }
            FaceChangView faceView = activity.faceChangView;
            int type = this.activity.groupList.get(activity.selectedIndex).getType();
            // Offset example: a down at (100, 200) and a finger now at (130, 150) give (30, -50).
            faceView.setLocationMove(type, activity.selectedIndex, activity.moveX - activity.downX, activity.moveY - activity.downY);
            return true;
        } else if (action != MotionEvent.ACTION_UP) {
            return true;
        } else {
            /*
            Để tay ra khỏi màn hình.
             */
            System.out.println("---action up-----");
            boolean dropInDelete = this.activity.deleteRect.contains(motionEvent.getRawX(), motionEvent.getRawY());
            // The delete area is hidden on every release, whether or not the drop landed in it.
            this.activity.deleteLayout.setVisibility(View.GONE);
            if (dropInDelete) {
                /*
                 * Nếu thả ngón tay trong vùng xóa: xóa thành phần đang chọn khỏi khuôn mặt,
                 * bỏ các mục có cùng thời điểm khỏi danh sách và phát âm thanh.
                 */
                long deletedTime = this.activity.faceChangView.deletePicked();
                // Matches are gathered first and removed afterwards, so the list does not change
                // while the loop indexes it. Every item with that time goes, and none if nothing
                // matches.
                ArrayList<LayItem> removed = new ArrayList<>();
                for (int i = 0; i < this.activity.layItems.size(); i++) {
                    if (this.activity.layItems.get(i).time == deletedTime) {
                        removed.add(this.activity.layItems.get(i));
                    }
                }
                this.activity.layItems.removeAll(removed);
                this.activity.soundPool.play(this.activity.deleteSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            FaceChangView faceView = activity.faceChangView;
            int type = this.activity.groupList.get(activity.selectedIndex).getType();
            // setLocationEnd runs even after a deletion, with the last move offset.
            faceView.setLocationEnd(type, activity.selectedIndex, activity.moveX - activity.downX, activity.moveY - activity.downY);
            return true;
        }
    }
}
