package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import image.transcode.e_2;

import s0.h_2;

import u0.v_2;

/**
 * Turns a drawable into bytes by type: a BitmapDrawable goes to bitmapTranscoder, a GifDrawable
 * goes to gifTranscoder, and any other drawable gives null.
 */
public final class DrawableBytesTranscoder implements e_2<Drawable, byte[]>
{
    private final v0.e_2 bitmapPool;
    private final e_2<Bitmap, byte[]> bitmapTranscoder;
    private final e_2<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
        @NonNull v0.e_2 bitmapPool,
        @NonNull e_2<Bitmap, byte[]> bitmapTranscoder,
        @NonNull e_2<GifDrawable, byte[]> gifTranscoder)
    {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public v_2<byte[]> a(
        @NonNull v_2<Drawable> toTranscode, @NonNull h_2 options)
    {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The drawable's Bitmap is wrapped in a new resource tied to bitmapPool, because
            // bitmapTranscoder takes a Bitmap resource, not a drawable resource.
            v_2<Bitmap> bitmapResource =
                b1.e_2.c(bitmap, bitmapPool);
            return bitmapTranscoder.a(bitmapResource, options);
        }
        else if (drawable instanceof GifDrawable) {
            return gifTranscoder.a(castToGif(toTranscode), options);
        }
        return null;
    }

    /**
     * Java does not check this cast at run time. Call it only after confirming the content is a
     * GifDrawable, as the instanceof test above does.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private static v_2<GifDrawable> castToGif(@NonNull v_2<Drawable> toCast)
    { return (v_2<GifDrawable>)(v_2)toCast; }
}
