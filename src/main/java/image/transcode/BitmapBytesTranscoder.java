/*
 * Glide transcoder that turns a decoded Bitmap into encoded bytes in a chosen compression format
 * and quality, JPEG at quality 100 unless told otherwise. The input bitmap resource is released
 * once its bytes have been written.
 */
package image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]>
{
    private final Bitmap.CompressFormat format;
    /**
     * Passed to Bitmap.compress, which takes 0 to 100; lossless PNG ignores it.
     */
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
    public Resource<byte[]> transcode(
        @NonNull Resource<Bitmap> toTranscode, @NonNull Options options)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // Recycled only after compress has finished reading the pixels, because recycling can hand
        // the bitmap back to a pool for reuse.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
