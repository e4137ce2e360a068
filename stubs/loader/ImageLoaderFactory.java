// Stands in for Transferee's Glide image loader (not served) under the name ChatDetailFt uses.
package loader;

import android.content.Context;

import com.hitomi.tilibrary.loader.ImageLoader;

import imageloader.ImageLoaderHelper;

public final class ImageLoaderFactory {
    private ImageLoaderFactory() {
    }

    public static ImageLoader create(Context context) {
        return ImageLoaderHelper.createLoader(context);
    }
}
