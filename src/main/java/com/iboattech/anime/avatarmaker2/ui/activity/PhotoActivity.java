/*
 * Builds a scrolling column with one ImageView per file in the saveDir + "2/" folder, sorted by
 * path. The views are made in code, so the layout runs content view, then ScrollView, then
 * LinearLayout, then images.
 */
package com.iboattech.anime.avatarmaker2.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.iboattech.anime.avatarmaker2.base.BaseActivity;

import java.io.File;
import java.util.Arrays;

/**
 * PhotoActivity.java - Shows the photos saved under saveDir + "2/", one image each.
 */
public class PhotoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // listFiles returns null when the folder is missing, which leaves an empty screen.
        File[] photos = new File(saveDir + "2/").listFiles();
        if (photos != null) {
            // Files are sorted by full path, so names appear in ascending order.
            Arrays.sort(photos);
            for (File photo : photos) {
                ImageView image = new ImageView(this);
                // Each file is fully decoded. A file that is not an image decodes to null and
                // shows nothing.
                image.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
                list.addView(image);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
