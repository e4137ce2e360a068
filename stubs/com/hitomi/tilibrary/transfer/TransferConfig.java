// Stands in for Transferee's TransferConfig (not served): the picture to show, the thumbnail view it
// opens from, and the loader.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

public final class TransferConfig {
    final ImageLoader imageLoader;
    final ImageView originView;
    final String url;

    private TransferConfig(ImageLoader imageLoader, ImageView originView, String url) {
        this.imageLoader = imageLoader;
        this.originView = originView;
        this.url = url;
    }

    public static Builder build() {
        return new Builder();
    }

    public static final class Builder {
        private ImageLoader imageLoader;

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public TransferConfig bindImageView(ImageView originView, String url) {
            return new TransferConfig(imageLoader, originView, url);
        }
    }
}
