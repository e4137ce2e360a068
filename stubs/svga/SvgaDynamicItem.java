// Stands in for SVGAPlayer's SVGADynamicEntity (not served) under the name SvgaFt uses.
package svga;

import com.opensource.svgaplayer.SVGADynamicEntity;

public class SvgaDynamicItem extends SVGADynamicEntity {
}
