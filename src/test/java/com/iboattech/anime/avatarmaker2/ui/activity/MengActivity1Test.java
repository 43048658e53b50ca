/*
 * Drives MengActivity1 under Robolectric. Every test starts after the eyes button, group 1, has
 * put one part at the face's centre. Touches are sent to the window's decor view at screen
 * coordinates, so they pass through normal dispatch to the face's touch listener. screenX and
 * screenY mark the part's centre on screen. The tests fix what the drag and delete flow must do:
 * delete-area visibility and colour, part movement, removal from both lists, the delete sound, and
 * the hand-off to MengActivity2.
 */
package com.iboattech.anime.avatarmaker2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.iboattech.anime.avatarmaker2.R;
import com.iboattech.anime.avatarmaker2.bean.LayItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MengActivity1Test {
    private MengActivity1 activity;
    private LayItem eyes;
    private float screenX, screenY;

    @Before
    public void setUp() {
        // setup runs create, start and resume, and lays out the views, so sizes and deleteRect are
        // ready.
        activity = Robolectric.buildActivity(MengActivity1.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.group_bar)).getChildAt(1).performClick();
        // This is the only part, so it is at index 0 in both lists.
        eyes = activity.layItems.get(0);
        int[] at = new int[2];
        activity.faceChangView.getLocationOnScreen(at);
        // The part's x, y are in view coordinates. Example: a view at screen (0, 200) with the
        // part at (540, 400) gives a touch point of (540, 600).
        screenX = at[0] + eyes.x;
        screenY = at[1] + eyes.y;
    }

    private void touch(int action, float x, float y) {
        // The arguments are down time, event time, action, x, y and meta state; both times are 0
        // here.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private int deleteColor() {
        // This cast only holds while the delete area's background is a plain colour.
        return ((ColorDrawable) activity.deleteLayout.getBackground()).getColor();
    }

    @Test
    public void groupButtonPutsPartOnFaceAndInLayItems() {
        assertEquals(1, activity.selectedIndex);
        assertEquals(R.drawable.part_eyes, eyes.type);
        assertSame(eyes, activity.faceChangView.items.get(0));
        // The part's image is drawn centred at its x, y, so this pixel comes from the eyes image.
        assertEquals(Color.parseColor("#2E6FD8"), activity.faceChangView.getBitmap().getPixel((int) eyes.x, (int) eyes.y));
    }

    @Test
    public void dragMovesPartAndShowsDeleteAreaUntilRelease() {
        float x = eyes.x, y = eyes.y;
        touch(MotionEvent.ACTION_DOWN, screenX, screenY);
        // Pressing on a part shows the delete area.
        assertEquals(View.VISIBLE, activity.deleteLayout.getVisibility());
        touch(MotionEvent.ACTION_MOVE, screenX + 30, screenY - 20);
        // A move of (+30, −20) shifts the part by the same amount, for example from (540, 400) to
        // (570, 380).
        assertEquals(x + 30, eyes.x, 0.01);
        assertEquals(y - 20, eyes.y, 0.01);
        touch(MotionEvent.ACTION_UP, screenX + 30, screenY - 20);
        // After the release the area is GONE, unlike the INVISIBLE state it has before any drag.
        assertEquals(View.GONE, activity.deleteLayout.getVisibility());
        assertEquals(1, activity.layItems.size());
    }

    @Test
    public void dropOnDeleteAreaRemovesPartAndPlaysSound() {
        touch(MotionEvent.ACTION_DOWN, screenX, screenY);
        // The colour is the pale one while the finger is outside deleteRect.
        assertEquals(Color.parseColor("#EEFFAEB9"), deleteColor());
        touch(MotionEvent.ACTION_MOVE, activity.deleteRect.centerX(), activity.deleteRect.centerY());
        // It turns to the strong colour once the finger is inside deleteRect.
        assertEquals(Color.parseColor("#EEFF4040"), deleteColor());
        touch(MotionEvent.ACTION_UP, activity.deleteRect.centerX(), activity.deleteRect.centerY());
        // Dropping inside the area must remove the part from both the activity list and the view.
        assertTrue(activity.layItems.isEmpty());
        assertTrue(activity.faceChangView.items.isEmpty());
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.delete));
    }

    @Test
    public void touchOnEmptySpotPicksNothing() {
        float x = eyes.x;
        // The point is 100 px below the centre, and a part is hit only when twice the offset is
        // within its image size. So this misses whenever the eyes image is under 200 px tall.
        touch(MotionEvent.ACTION_DOWN, screenX, screenY + 100);
        touch(MotionEvent.ACTION_MOVE, screenX + 30, screenY + 100);
        // No part was picked, so the area keeps its resting INVISIBLE state and the part does not
        // move.
        assertEquals(View.INVISIBLE, activity.deleteLayout.getVisibility());
        assertEquals(x, eyes.x, 0.01);
    }

    @Test
    public void nextOpensMengActivity2WithParts() {
        activity.findViewById(R.id.next).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MengActivity2.class.getName(), intent.getComponent().getClassName());
        // The extra comes back from the intent as a List of LayItem.
        List<?> parts = (List<?>) intent.getSerializableExtra("layItems");
        assertEquals(R.drawable.part_eyes, ((LayItem) parts.get(0)).type);
    }
}
