package com.iboattech.anime.avatarmaker2.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.iboattech.anime.avatarmaker2.R;
import com.iboattech.anime.avatarmaker2.bean.LayItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FaceChangView.java - The face: a plain face with each laid part drawn centred at its x, y.
 * A part is picked with setLocationStart, dragged with setLocationMove and let go with setLocationEnd.
 */
public class FaceChangView extends View {
    public final List<LayItem> items = new ArrayList<>();
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
    private LayItem picked;
    private float startX, startY;

    public FaceChangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Bitmap bitmap(int id) {
        Bitmap b = bitmaps.get(id);
        if (b == null) {
            b = BitmapFactory.decodeResource(getResources(), id);
            bitmaps.put(id, b);
        }
        return b;
    }

    public void addItem(LayItem item) {
        items.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap face = bitmap(R.drawable.face);
        canvas.drawBitmap(face, (getWidth() - face.getWidth()) / 2f, (getHeight() - face.getHeight()) / 2f, null);
        for (LayItem item : items) {
            Bitmap b = bitmap(item.type);
            canvas.drawBitmap(b, item.x - b.getWidth() / 2f, item.y - b.getHeight() / 2f, null);
        }
    }

    /** Picks the top-most part of this type whose image holds (x, y); true when one is picked. */
    public boolean setLocationStart(int type, int index, float dx, float dy, float x, float y) {
        picked = null;
        for (int i = items.size() - 1; i >= 0 && picked == null; i--) {
            LayItem item = items.get(i);
            Bitmap b = bitmap(item.type);
            if (item.type == type && Math.abs(x - item.x) * 2 <= b.getWidth() && Math.abs(y - item.y) * 2 <= b.getHeight()) {
                picked = item;
                startX = item.x;
                startY = item.y;
            }
        }
        return picked != null;
    }

    public void setLocationMove(int type, int index, float dx, float dy) {
        if (picked != null) {
            picked.x = startX + dx;
            picked.y = startY + dy;
            invalidate();
        }
    }

    public void setLocationEnd(int type, int index, float dx, float dy) {
        picked = null;
    }

    /** Takes the picked part off the face and returns its time, or -1 when none is picked. */
    public long deletePicked() {
        if (picked == null) {
            return -1;
        }
        items.remove(picked);
        long time = picked.time;
        picked = null;
        invalidate();
        return time;
    }

    /** The face as drawn, at the view's size. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
