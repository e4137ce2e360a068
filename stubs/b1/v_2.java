// Stands in for the obfuscated name of Glide's LazyBitmapDrawableResource (served; a final class):
// c = obtain(Resources, Resource<Bitmap>), and the resource it gives is handed each call on.
package b1;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class v_2 implements u0.v_2<BitmapDrawable> {
    private final Resource<BitmapDrawable> resource;

    private v_2(Resource<BitmapDrawable> resource) {
        this.resource = resource;
    }

    /** obtain(resources, bitmapResource): null for a null bitmap resource. */
    @Nullable
    public static v_2 c(@NonNull Resources resources, @Nullable u0.v_2<Bitmap> bitmapResource) {
        Resource<BitmapDrawable> resource = LazyBitmapDrawableResource.obtain(resources, bitmapResource);
        return resource == null ? null : new v_2(resource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
