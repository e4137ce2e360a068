// Stands in for the obfuscated name of SVGAPlayer's SVGAVideoEntity (not served).
package za;

import com.opensource.svgaplayer.SVGAVideoEntity;

public class j_2 extends SVGAVideoEntity {
    j_2(SVGAVideoEntity decoded) {
        super(decoded);
    }
}
