// Stands in for Transferee's image loader (not served): puts the picture at a URL into a view.
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    void loadSource(String url, ImageView target);
}
