// Stands in for SVGAPlayer's parser (not served): downloads an .svga file and reads its movie header
// (view box, frame rate, frame count and image keys) from either form of the format: a zip holding
// movie.spec (JSON) or movie.binary, or a zlib-compressed protobuf MovieEntity. The callback comes
// on the main thread; a file that is neither form is an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final SVGAParser shared = new SVGAParser(null);

        private Companion() {
        }

        public SVGAParser shareParser() {
            return shared;
        }
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The context is ignored, and this parser keeps no cache of downloaded files. SVGAPlayer's
     * parser uses its context for that cache and for decoding from assets, and its shared parser
     * needs an init with a context.
     */
    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion completion) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = url.openStream()) {
                entity = decode(readAll(in));
            } catch (IOException | RuntimeException e) {
                main.post(completion::onError);
                return;
            }
            main.post(() -> completion.onComplete(entity));
        });
    }

    /** Reads the movie header of an .svga file's bytes. */
    public static SVGAVideoEntity decode(byte[] data) throws IOException {
        // Only the movie header and the image keys are read here. SVGAPlayer's parser also decodes
        // the images, sprites and audio that make up each frame.
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().equals("movie.binary")) {
                        return decodeMovie(readAll(zip));
                    }
                    if (entry.getName().equals("movie.spec")) {
                        return decodeSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("zip without movie.spec or movie.binary");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated movie");
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("not an SVGA file", e);
        } finally {
            inflater.end();
        }
        return decodeMovie(out.toByteArray());
    }

    private static SVGAVideoEntity decodeSpec(String json) throws IOException {
        try {
            JsonObject spec = JsonParser.parseString(json).getAsJsonObject();
            JsonObject movie = spec.getAsJsonObject("movie");
            JsonObject viewBox = movie.getAsJsonObject("viewBox");
            List<String> keys = new ArrayList<>();
            if (spec.has("images")) {
                keys.addAll(spec.getAsJsonObject("images").keySet());
            }
            return movie(viewBox.get("width").getAsDouble(), viewBox.get("height").getAsDouble(),
                    movie.get("fps").getAsInt(), movie.get("frames").getAsInt(), keys);
        } catch (RuntimeException e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /** MovieEntity: 2 = params {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames}, 3 = images map. */
    private static SVGAVideoEntity decodeMovie(byte[] bytes) throws IOException {
        Proto movie = new Proto(bytes, 0, bytes.length);
        double width = 0;
        double height = 0;
        int fps = 0;
        int frames = 0;
        List<String> keys = new ArrayList<>();
        while (movie.more()) {
            int tag = (int) movie.varint();
            if (tag == (2 << 3 | 2)) {
                Proto params = movie.message();
                while (params.more()) {
                    int t = (int) params.varint();
                    if (t == (1 << 3 | 5)) {
                        width = params.float32();
                    } else if (t == (2 << 3 | 5)) {
                        height = params.float32();
                    } else if (t == (3 << 3)) {
                        fps = (int) params.varint();
                    } else if (t == (4 << 3)) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(t & 7);
                    }
                }
            } else if (tag == (3 << 3 | 2)) {
                Proto image = movie.message();
                while (image.more()) {
                    int t = (int) image.varint();
                    if (t == (1 << 3 | 2)) {
                        keys.add(image.string());
                    } else {
                        image.skip(t & 7);
                    }
                }
            } else {
                movie.skip(tag & 7);
            }
        }
        return movie(width, height, fps, frames, keys);
    }

    private static SVGAVideoEntity movie(double width, double height, int fps, int frames, List<String> keys)
            throws IOException {
        if (fps <= 0 || frames <= 0) {
            throw new IOException("movie without frames");
        }
        return new SVGAVideoEntity(width, height, fps, frames, keys);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Reads protobuf fields from a slice of bytes. */
    private static final class Proto {
        private final byte[] bytes;
        private int pos;
        private final int end;

        Proto(byte[] bytes, int pos, int end) {
            this.bytes = bytes;
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        float float32() throws IOException {
            int bits = (next() & 0xFF) | (next() & 0xFF) << 8 | (next() & 0xFF) << 16 | (next() & 0xFF) << 24;
            return Float.intBitsToFloat(bits);
        }

        Proto message() throws IOException {
            int length = length();
            Proto sub = new Proto(bytes, pos, pos + length);
            pos += length;
            return sub;
        }

        String string() throws IOException {
            int length = length();
            String s = new String(bytes, pos, length, StandardCharsets.UTF_8);
            pos += length;
            return s;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    advance(8);
                    break;
                case 2:
                    advance(length());
                    break;
                case 5:
                    advance(4);
                    break;
                default:
                    throw new IOException("bad wire type " + wireType);
            }
        }

        private int length() throws IOException {
            long length = varint();
            if (length < 0 || length > end - pos) {
                throw new IOException("bad length");
            }
            return (int) length;
        }

        private void advance(int n) throws IOException {
            if (n > end - pos) {
                throw new IOException("truncated");
            }
            pos += n;
        }

        private byte next() throws IOException {
            if (pos >= end) {
                throw new IOException("truncated");
            }
            return bytes[pos++];
        }
    }
}
