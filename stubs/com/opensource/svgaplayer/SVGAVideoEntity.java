// Stand-in for the SVGA player's SVGAVideoEntity: a field type only.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
