package com.iboattech.anime.avatarmaker2.bean;

import java.io.Serializable;

/**
 * LayItem.java - A part laid on the face: its image (type), its centre (x, y) and when it was added (time).
 */
public class LayItem implements Serializable {
    public int type;
    public float x;
    public float y;
    public long time;

    public LayItem(int type, float x, float y, long time) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
