// Stands in for the obfuscated name of SVGAPlayer's SVGAParser (not served): hands on to the
// stand-in parser.
package za;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class h_2 {
    /** The companion: h.b() = shareParser(). */
    public static final Companion h = new Companion();

    public static final class Companion {
        private final h_2 shared = new h_2(SVGAParser.Companion.shareParser());

        private Companion() {
        }

        public h_2 b() {
            return shared;
        }
    }

    /** ParseCompletion: a(videoItem) = onComplete. */
    public interface d_2 {
        void a(j_2 videoItem);

        void onError();
    }

    private final SVGAParser parser;

    private h_2(SVGAParser parser) {
        this.parser = parser;
    }

    /** decodeFromURL(url, completion) */
    public void s(URL url, final d_2 completion) {
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                completion.a(new j_2(videoItem));
            }

            @Override
            public void onError() {
                completion.onError();
            }
        });
    }
}
