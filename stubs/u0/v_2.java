// Stands in for the obfuscated name of Glide's Resource (served): a resource as the image.transcode
// transcoders take and give it.
package u0;

import com.bumptech.glide.load.engine.Resource;

public interface v_2<Z> extends Resource<Z> {
}
