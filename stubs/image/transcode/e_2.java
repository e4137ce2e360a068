// Stands in for the obfuscated name of Glide's ResourceTranscoder (served): a = transcode, over the
// obfuscated Resource and Options names.
package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import s0.h_2;
import u0.v_2;

public interface e_2<Z, R> {
    @Nullable
    v_2<R> a(@NonNull v_2<Z> toTranscode, @NonNull h_2 options);
}
