/*
 * Holds one lazily created, process-wide LRU cache of bitmaps keyed by string and bounded by total
 * pixel bytes; put only fills keys that are absent.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

    private LruCache<String, Bitmap> cache;
    private static volatile BitmapCache instance;

    private BitmapCache() {
        // The limit is 2 MiB because sizeOf counts bytes. A 512x512 ARGB_8888 bitmap is 2048 row
        // bytes × 512 = 1 MiB, so two fit.
        cache = new LruCache<String, Bitmap>(2 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        // An existing key keeps its bitmap and a null bitmap is ignored. The get call also marks
        // an existing entry as recently used.
        if (get(key) == null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
