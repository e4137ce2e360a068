// Stands in for SVGAPlayer's decoded animation (not served): the movie's size, frame rate, frame
// count and image keys, as read by SVGAParser. No frame is rendered from it here.
package com.opensource.svgaplayer;

import java.util.Collections;
import java.util.List;

public class SVGAVideoEntity {
    private final double width;
    private final double height;
    private final int fps;
    private final int frames;
    private final List<String> imageKeys;

    public SVGAVideoEntity(double width, double height, int fps, int frames, List<String> imageKeys) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
        this.imageKeys = Collections.unmodifiableList(imageKeys);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public List<String> getImageKeys() {
        return imageKeys;
    }

    /** How long one loop lasts, in milliseconds. */
    public long getDurationMillis() {
        return fps <= 0 ? 0 : frames * 1000L / fps;
    }
}
