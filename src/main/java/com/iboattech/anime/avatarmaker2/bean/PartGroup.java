package com.iboattech.anime.avatarmaker2.bean;

/**
 * PartGroup.java - A group of face parts (hair, eyes, ...); type is the resource id of its part image.
 */
public class PartGroup {
    public final int type;

    public PartGroup(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
