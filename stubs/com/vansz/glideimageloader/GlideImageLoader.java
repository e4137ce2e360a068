// Stands in for Transferee's Glide image loader (not served).
package com.vansz.glideimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.loader.ImageLoader;

public final class GlideImageLoader implements ImageLoader {
    private final Context app;

    private GlideImageLoader(Context app) {
        this.app = app;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context.getApplicationContext());
    }

    @Override
    public void loadSource(String url, ImageView target) {
        Glide.with(app).load(url).fitCenter().into(target);
    }
}
