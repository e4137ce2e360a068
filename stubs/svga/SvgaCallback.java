// Stands in for SVGAPlayer's SVGACallback (not served) under the name SvgaFt uses.
package svga;

import com.opensource.svgaplayer.SVGACallback;

public interface SvgaCallback extends SVGACallback {
}
