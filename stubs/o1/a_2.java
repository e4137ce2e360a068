// Stands in for the obfuscated name of Glide's ByteBufferUtil (served): d = toBytes.
package o1;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class a_2 {
    private a_2() {
    }

    @NonNull
    public static byte[] d(@NonNull ByteBuffer byteBuffer) {
        return ByteBufferUtil.toBytes(byteBuffer);
    }
}
