package com.bt.album.entity;

import java.io.Serializable;

/** The size a picked photo is cut to: width x height pixels (a square when only the width is given). */
public class Crop implements Serializable {
    private final int width;
    private final int height;

    public Crop(int size) {
        this(size, size);
    }

    public Crop(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
