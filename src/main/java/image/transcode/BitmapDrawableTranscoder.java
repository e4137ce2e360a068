/*
 * Glide transcoder that wraps a Bitmap resource in a BitmapDrawable resource bound to the given
 * Resources, without building the drawable until it is first requested.
 */
package image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable>
{
    private final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources)
    { this.resources = Preconditions.checkNotNull(resources); }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(
        @NonNull Resource<Bitmap> toTranscode, @NonNull Options options)
    { return LazyBitmapDrawableResource.obtain(resources, toTranscode); }
}
