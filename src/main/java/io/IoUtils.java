package io;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes each non-null stream and ignores the errors of closing.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
