/*
 * Works out an image's type or EXIF-style orientation by trying a list of header parsers in order
 * and keeping the first answer that is not "unknown". Input can be a stream, a rewindable file
 * descriptor or a ByteBuffer. Each public entry point wraps its source in a small operation object
 * that runs one parser. A shared loop then applies that operation across the list and stops at the
 * first useful result. Stream sources are marked and reset, and descriptor sources are rewound, so
 * that every parser reads from the same start.
 */
package com.bumptech.glide.load;

import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import stream.ReusableInputStream;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BytePool;

/**
 * @see ImageHeaderParser
 */
public final class ImageHeaderParserUtils {

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    public static int getOrientationFromDescriptor(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder rewinder,
            @NonNull final BytePool byteArrayPool
    ) throws IOException {
        // Each parser gets a fresh stream opened on the rewound descriptor, so a parser that reads
        // part of the file does not move the starting point for the next one.
        return applyIntParsers(parsers, new IntParseOperation() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                InputStream is = null;

                int orientation;
                try {
                    is = new ReusableInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {

                    // Errors from close are swallowed so that a failure here cannot hide the
                    // parser's own result or exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }

                    // Rewinds again after the stream is closed, so the descriptor is back at its
                    // start for the next parser and for the caller.
                    rewinder.rewindAndGet();
                }
                return orientation;
            }
        });
    }

    public static int getOrientationFromStream(@NonNull List<ImageHeaderParser> parsers,
                                               @Nullable InputStream is, @NonNull final BytePool byteArrayPool) throws IOException {
        // A null stream gives -1, the same value the loop uses when no parser recognizes the data.
        if (is == null) {
            return -1;
        }

        // Parsers need mark and reset, so streams without mark support are wrapped in a
        // ReusableInputStream backed by the shared byte pool.
        if (!is.markSupported()) {
            is = new ReusableInputStream(is, byteArrayPool);
        }

        // This is 5,242,880 bytes; if a parser reads past it before reset, the mark may be invalid
        // and reset can throw an IOException.
        final int MARK_LIMIT = 1024 * 1024 * 5;
        is.mark(MARK_LIMIT);
        final InputStream markedInputStream = is;
        return applyIntParsers(parsers, new IntParseOperation() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedInputStream, byteArrayPool);
                } finally {
                    // Resets in finally so that each parser starts at the marked position even
                    // when the previous one threw, though that exception still propagates and ends
                    // the loop.
                    markedInputStream.reset();
                }
            }
        });
    }

    /**
     * Returns the first result other than -1, in list order; with parsers A giving -1 and B giving
     * 6, the result is 6 and any later parser is never called; an empty list or all misses give
     * -1.
     */
    private static int applyIntParsers(@NonNull List<ImageHeaderParser> parsers, IntParseOperation operation) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            int orientation = operation.parse(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    @NonNull
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    public static ImageType getTypeFromDescriptor(@NonNull List<ImageHeaderParser> parsers,
                                                  @NonNull final ParcelFileDescriptorRewinder rewinder,
                                                  @NonNull final BytePool byteArrayPool) throws IOException {
        return applyTypeParsers(parsers, new TypeParseOperation() {
            @Override
            public ImageType parseType(ImageHeaderParser parser) throws IOException {
                InputStream is = null;

                ImageType type;
                try {
                    is = new ReusableInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    // Only the stream is passed to getType, unlike getOrientation, which also
                    // takes the byte pool.
                    type = parser.getType(is);
                } finally {

                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }

                    // Same rewind as in the orientation path, so the descriptor always ends at its
                    // start whatever the parser read.
                    rewinder.rewindAndGet();
                }
                return type;
            }
        });
    }

    @NonNull
    public static ImageType getTypeFromStream(@NonNull List<ImageHeaderParser> parsers,
                                              @Nullable InputStream is, @NonNull final BytePool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new ReusableInputStream(is, byteArrayPool);
        }

        final int MARK_LIMIT = 1024 * 1024 * 5;
        is.mark(MARK_LIMIT);
        final InputStream markedInputStream = is;
        return applyTypeParsers(parsers, new TypeParseOperation() {
            @Override
            public ImageType parseType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedInputStream);
                } finally {
                    markedInputStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageType getTypeFromBuffer(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer)
            throws IOException {
        // A null buffer short-circuits to UNKNOWN without calling any parser.
        if (buffer == null) {
            return ImageType.UNKNOWN;
        } else {
            return applyTypeParsers(parsers, new TypeParseOperation() {
                @Override
                public ImageType parseType(ImageHeaderParser parser) throws IOException {
                    // Every parser receives the same buffer object, and nothing here resets its
                    // position between parsers.
                    return parser.getType(buffer);
                }
            });
        }
    }

    @NonNull
    private static ImageType applyTypeParsers(@NonNull List<ImageHeaderParser> parsers, TypeParseOperation operation) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageType type = operation.parseType(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * These two one-method interfaces let the stream, descriptor and buffer paths share the same
     * two loops over the parser list.
     */
    private interface TypeParseOperation {
        ImageType parseType(ImageHeaderParser parser) throws IOException;
    }

    private interface IntParseOperation {
        int parse(ImageHeaderParser parser) throws IOException;
    }
}
