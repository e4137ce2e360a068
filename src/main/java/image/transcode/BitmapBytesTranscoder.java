package image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import c1.b_2;

import image.transcode.e_2;

import s0.h_2;

import u0.v_2;

/**
 * Compresses a Bitmap into encoded bytes. The no-argument form uses JPEG at quality 100.
 * Bitmap.compress expects a quality from 0 to 100, and lossless formats such as PNG ignore it.
 */
public class BitmapBytesTranscoder implements e_2<Bitmap, byte[]>
{
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesTranscoder()
    { this(Bitmap.CompressFormat.JPEG, 100); }

    public BitmapBytesTranscoder(
        @NonNull Bitmap.CompressFormat format, int quality)
    {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public v_2<byte[]> a(
        @NonNull v_2<Bitmap> toTranscode, @NonNull h_2 options)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The bitmap resource is released once its bytes are written, so the caller must not use
        // toTranscode after this call.
        toTranscode.recycle();
        return new b_2(os.toByteArray());
    }
}
