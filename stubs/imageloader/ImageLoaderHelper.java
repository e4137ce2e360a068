// Stands in for Transferee's Glide image loader (not served) under the name ChatDetailDFBtt uses.
package imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.loader.ImageLoader;

public final class ImageLoaderHelper {
    private ImageLoaderHelper() {
    }

    public static ImageLoader createLoader(Context context) {
        Context app = context.getApplicationContext();
        return (url, target) -> Glide.with(app).load(url).fitCenter().into(target);
    }
}
