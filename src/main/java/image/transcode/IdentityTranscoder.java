package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.transcode.e_2;

import s0.h_2;

import u0.v_2;

/**
 * Returns the very resource it is given, with no copy or conversion.
 */
public class IdentityTranscoder<Z> implements e_2<Z, Z>
{
    /**
     * The class holds no state and Z is erased at run time, so one shared instance can serve every
     * type.
     */
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> e_2<Z, Z> identity()
    { return (e_2<Z, Z>)INSTANCE; }

    @Nullable
    @Override
    public v_2<Z> a(
        @NonNull v_2<Z> toTranscode, @NonNull h_2 options)
    { return toTranscode; }
}
