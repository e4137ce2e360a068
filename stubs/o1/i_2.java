// Stands in for the obfuscated name of Glide's Preconditions (served): d = checkNotNull.
package o1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

public final class i_2 {
    private i_2() {
    }

    @NonNull
    public static <T> T d(@Nullable T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
