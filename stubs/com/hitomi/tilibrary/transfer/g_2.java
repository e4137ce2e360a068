// Stands in for the obfuscated name of Transferee's TransferConfig (not served): the picture to
// show, the thumbnail view it opens from, and the loader.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

public final class g_2 {
    final ImageLoader imageLoader;
    final ImageView originView;
    final String url;

    private g_2(ImageLoader imageLoader, ImageView originView, String url) {
        this.imageLoader = imageLoader;
        this.originView = originView;
        this.url = url;
    }

    /** build() */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private ImageLoader imageLoader;

        /** setImageLoader(loader) */
        public Builder c(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /** bindImageView(imageView, url) */
        public g_2 a(ImageView originView, String url) {
            return new g_2(imageLoader, originView, url);
        }
    }
}
