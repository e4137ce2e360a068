// Stands in for SVGAPlayer's SVGAParser (not served) under the name SvgaFt uses: hands on to the
// stand-in parser.
package svga;

import android.content.Context;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class SvgaParser {
    public interface ParseCallback {
        void onComplete(SvgaVideoItem videoItem);

        void onError();
    }

    private final SVGAParser parser;

    public SvgaParser(Context context) {
        parser = new SVGAParser(context);
    }

    public void parse(URL url, final ParseCallback callback) {
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                callback.onComplete(new SvgaVideoItem(videoItem));
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }
}
