// Stands in for SVGAPlayer's dynamic images (not served): bitmaps to put in place of named images.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    private final Map<String, Bitmap> images = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public Bitmap getDynamicImage(String forKey) {
        return images.get(forKey);
    }
}
