// Stands in for SVGAPlayer's SVGADrawable (not served) under the name SvgaFt uses.
package svga;

import com.opensource.svgaplayer.SVGADrawable;

public class SvgaDrawable extends SVGADrawable {
    public SvgaDrawable(SvgaVideoItem videoItem, SvgaDynamicItem dynamicItem) {
        super(videoItem, dynamicItem);
    }
}
