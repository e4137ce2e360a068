// Stands in for the obfuscated name of Glide's BitmapPool (served).
package v0;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface e_2 extends BitmapPool {
}
