package com.iboattech.anime.avatarmaker2.bean;

/**
 * PartGroup.java - A group of face parts (hair, eyes, ...); tips is the resource id of its part image.
 */
public class PartGroup {
    public final int tips;

    public PartGroup(int tips) {
        this.tips = tips;
    }

    public int getTips() {
        return tips;
    }
}
