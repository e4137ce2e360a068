/*
 * Glide transcoder that encodes a Drawable into bytes by checking its concrete type. A
 * BitmapDrawable's bitmap goes to the injected bitmap transcoder, a GifDrawable goes to the
 * injected GIF transcoder, and any other drawable yields null. The pool lets the wrapped bitmap be
 * reused after the bitmap transcoder recycles it.
 */
package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]>
{
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
        @NonNull BitmapPool bitmapPool,
        @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
        @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder)
    {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(
        @NonNull Resource<Drawable> toTranscode, @NonNull Options options)
    {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Wraps the drawable's bitmap in a pooled resource because the bitmap transcoder takes
            // a Resource<Bitmap>; a transcoder that recycles its input, such as
            // BitmapBytesTranscoder, then puts this bitmap into bitmapPool.
            Resource<Bitmap> bitmapResource =
                BitmapResource.obtain(bitmap, bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        }
        else if (drawable instanceof GifDrawable) {
            // The instanceof check above means the resource really holds a GifDrawable, which the
            // unchecked cast relies on.
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        }
        // Other drawable types, for example a ColorDrawable, are not encoded, and the caller gets
        // null.
        return null;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> toCast)
    { return (Resource<GifDrawable>)(Resource)toCast; }
}
