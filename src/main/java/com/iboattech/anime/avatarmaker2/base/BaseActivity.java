package com.iboattech.anime.avatarmaker2.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

/**
 * BaseActivity.java - Base of the app's screens; holds saveDir, the folder where photos go.
 */
public class BaseActivity extends Activity {
    public String saveDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveDir = getExternalFilesDir(null).getPath() + File.separator;
    }

    public static void launchActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
