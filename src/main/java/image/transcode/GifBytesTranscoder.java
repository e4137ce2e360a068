package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Copies the GIF data that GifDrawable.getBuffer() exposes into a new byte resource. The input
 * resource is not released here.
 */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]>
{
    @Nullable
    @Override
    public Resource<byte[]> transcode(
        @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options)
    {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
