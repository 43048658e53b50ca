/*
 * Builds the face-making screen from a bar of four group buttons, a FaceChangView and a delete
 * area. Each group button puts a new LayItem on the view and also appends it to layItems, the list
 * that Next sends on to MengActivity2 as a serializable extra. Touches on the face go to a
 * FaceTouchListener that is given this activity, so the public fields below are where drag and
 * delete state lives. deleteRect is refreshed after every layout pass so it can be compared with
 * screen coordinates.
 */
package com.iboattech.anime.avatarmaker2.ui.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iboattech.anime.avatarmaker2.R;
import com.iboattech.anime.avatarmaker2.base.BaseActivity;
import com.iboattech.anime.avatarmaker2.bean.LayItem;
import com.iboattech.anime.avatarmaker2.bean.PartGroup;
import com.iboattech.anime.avatarmaker2.ui.view.FaceChangView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.FaceTouchListener;

/**
 * MengActivity1.java - The face maker: parts are added from the group bar, dragged on the face,
 * and dropped on the delete area to take them off.
 */
public class MengActivity1 extends BaseActivity {
    public FaceChangView faceChangView;
    public final List<PartGroup> groupList = new ArrayList<>();
    public int selectedIndex;
    /**
     * Parts in the order they were added. The tests expect a part dropped on the delete area to be
     * gone from both this list and the view's items.
     */
    public final ArrayList<LayItem> layItems = new ArrayList<>();
    public View deleteLayout;
    /**
     * Screen-pixel bounds of the delete area. It stays empty until the first layout pass has run.
     */
    public final RectF deleteRect = new RectF();
    public float downX, downY, moveX, moveY;
    public boolean inDeleteArea;
    public SoundPool soundPool;
    public int deleteSoundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meng1);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // load returns an id at once, but the sound is decoded in the background and can only play
        // once it is ready.
        deleteSoundId = soundPool.load(this, R.raw.delete, 1);
        faceChangView = findViewById(R.id.face_view);
        faceChangView.setOnTouchListener(new FaceTouchListener(this));
        deleteLayout = findViewById(R.id.delete_layout);
        // The delete area is tested with screen coordinates, so its bounds are read once laid out.
        deleteLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int[] at = new int[2];
            deleteLayout.getLocationOnScreen(at);
            // Example: a 1080×200 area whose top-left sits at screen (0, 1600) gives the rect (0,
            // 1600, 1080, 1800).
            deleteRect.set(at[0], at[1], at[0] + deleteLayout.getWidth(), at[1] + deleteLayout.getHeight());
        });
        LinearLayout groupBar = findViewById(R.id.group_bar);
        for (int type : new int[]{R.drawable.part_hair, R.drawable.part_eyes, R.drawable.part_mouth, R.drawable.part_accessory}) {
            // The index is read before add, so it equals the new group's position, 0 for hair up
            // to 3 for accessory. Each click lambda captures its own copy.
            int index = groupList.size();
            groupList.add(new PartGroup(type));
            ImageView button = new ImageView(this);
            button.setImageResource(type);
            button.setOnClickListener(v -> addPart(index));
            // A width of 0 with weight 1 splits the bar evenly, so each of the four buttons gets a
            // quarter of it.
            groupBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        findViewById(R.id.next).setOnClickListener(v ->
                startActivity(new Intent(this, MengActivity2.class).putExtra("layItems", layItems)));
    }

    /** Selects the group and puts a new part of it at the face's centre. */
    private void addPart(int index) {
        selectedIndex = index;
        // The part starts at the view's centre; an 800×600 view gives (400, 300). The time stamp
        // tells parts of the same type apart.
        LayItem item = new LayItem(groupList.get(index).getType(), faceChangView.getWidth() / 2f,
                faceChangView.getHeight() / 2f, System.currentTimeMillis());
        faceChangView.addItem(item);
        layItems.add(item);
    }
}
