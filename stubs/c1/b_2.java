// Stands in for the obfuscated name of Glide's BytesResource (served).
package c1;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import u0.v_2;

public class b_2 extends BytesResource implements v_2<byte[]> {
    public b_2(@NonNull byte[] bytes) {
        super(bytes);
    }
}
