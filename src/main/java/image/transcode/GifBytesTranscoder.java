package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import c1.b_2;

import image.transcode.e_2;

import java.nio.ByteBuffer;

import o1.a_2;

import s0.h_2;

import u0.v_2;

/**
 * Copies the GIF data that GifDrawable.getBuffer() exposes into a new byte resource. The input
 * resource is not released here.
 */
public class GifBytesTranscoder implements e_2<GifDrawable, byte[]>
{
    @Nullable
    @Override
    public v_2<byte[]> a(
        @NonNull v_2<GifDrawable> toTranscode, @NonNull h_2 options)
    {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new b_2(a_2.d(byteBuffer));
    }
}
