package com.bt.basemodule.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The app's image view: loads pictures and animated WebP files by URL or resource through Glide.
 * An animated image plays as soon as it is shown; stopAnim and startAnim pause and restart it.
 */
public class BtImage extends AppCompatImageView {
    public BtImage(Context context) {
        super(context);
    }

    public BtImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BtImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the picture at url; an empty url clears the view. */
    public void setImage(String url) {
        load(Glide.with(this).load(emptyToNull(url)));
    }

    /** Shows the picture at uri, a web address as well as a local one. */
    @Override
    public void setImageURI(Uri uri) {
        load(Glide.with(this).load(uri));
    }

    /** Shows the picture at url scaled down to width x height pixels. */
    public void loadImage(String url, int width, int height) {
        load(Glide.with(this).load(emptyToNull(url)).override(width, height));
    }

    public void setBannerImage(String url) {
        load(Glide.with(this).load(emptyToNull(url)).centerCrop());
    }

    /** Loads url afresh each time, for pictures that change under the same address (a captcha). */
    public void setImageNoCache(String url) {
        load(Glide.with(this).load(emptyToNull(url))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE));
    }

    public void setWebpAnim(@DrawableRes int resId) {
        load(Glide.with(this).load(resId));
    }

    public void setWebpAnim(String url) {
        load(Glide.with(this).load(emptyToNull(url)));
    }

    public void startAnim() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    public void stopAnim() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    /** Subclasses shape the request (a circle crop) before it goes into this view. */
    protected void load(RequestBuilder<Drawable> request) {
        request.into(this);
    }

    private static String emptyToNull(String url) {
        return url == null || url.isEmpty() ? null : url;
    }
}
