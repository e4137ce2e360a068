// Stands in for the obfuscated name of Glide's Options (served; a final class, so it cannot be
// extended under this name). The image.transcode transcoders only hand it on.
package s0;

public final class h_2 {
}
