package com.iboattech.anime.avatarmaker2.ui.activity;

import com.iboattech.anime.avatarmaker2.base.BaseActivity;

/**
 * PhotoActivity.java - The saved photos. Declared for the listeners; its screen comes next.
 */
public class PhotoActivity extends BaseActivity {
}
