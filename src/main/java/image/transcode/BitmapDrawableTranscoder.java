package image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.transcode.e_2;

import o1.i_2;

import s0.h_2;

import u0.v_2;

/**
 * Wraps each Bitmap resource in a BitmapDrawable built with the Resources given at construction.
 */
public class BitmapDrawableTranscoder implements e_2<Bitmap, BitmapDrawable>
{
    private final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources)
    { this.resources = i_2.d(resources); }

    @Nullable
    @Override
    public v_2<BitmapDrawable> a(
        @NonNull v_2<Bitmap> toTranscode, @NonNull h_2 options)
    { return b1.v_2.c(resources, toTranscode); }
}
