/*
 * Glide transcoder whose output is its input, for cases where the decoded resource type already
 * matches the requested one. One shared instance serves every type parameter.
 */
package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z>
{
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> identity()
    { return (ResourceTranscoder<Z, Z>)INSTANCE; }

    @Nullable
    @Override
    public Resource<Z> transcode(
        @NonNull Resource<Z> toTranscode, @NonNull Options options)
    { return toTranscode; }
}
