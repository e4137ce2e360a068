// Stands in for the obfuscated name of Glide's BitmapResource (served): c = obtain.
package b1;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import u0.v_2;

public class e_2 extends BitmapResource implements v_2<Bitmap> {
    public e_2(@NonNull Bitmap bitmap, @NonNull v0.e_2 bitmapPool) {
        super(bitmap, bitmapPool);
    }

    /** obtain(bitmap, pool): null for a null bitmap. */
    @Nullable
    public static e_2 c(@Nullable Bitmap bitmap, @NonNull v0.e_2 bitmapPool) {
        return bitmap == null ? null : new e_2(bitmap, bitmapPool);
    }
}
