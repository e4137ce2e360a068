/*
 * Fetches a picture through Glide as a bitmap, blurs it cheaply by shrinking and re-enlarging it,
 * and sets the result as the given view's background. A failed or cleared load leaves the
 * background as it was.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture blurred as a view's background.
 */
public class ImageLoader {

    /**
     * The picture is scaled down by the radius and drawn back up with filtering, which blurs it
     * by about that many pixels.
     */
    public static void loadBackground(String url, View view, double radius) {
        Glide.with(view).asBitmap().load(url).into(new CustomViewTarget<View, Bitmap>(view) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                getView().setBackground(new BitmapDrawable(getView().getResources(), blur(resource, radius)));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    static Bitmap blur(Bitmap source, double radius) {
        // The radius is truncated to a whole shrink factor of at least 1, so a radius below 2
        // leaves the picture unchanged. A 1080x1920 picture with radius 25 shrinks to 43x76 and is
        // stretched back.
        int factor = Math.max(1, (int) radius);
        // Each side is kept at least 1 pixel, so createScaledBitmap never gets a zero size.
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
