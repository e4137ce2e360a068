// Stands in for SVGAPlayer's SVGAVideoEntity (not served) under the name SvgaFt uses.
package svga;

import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaVideoItem extends SVGAVideoEntity {
    SvgaVideoItem(SVGAVideoEntity decoded) {
        super(decoded);
    }
}
