/*
 * Holds an SVGA animation's loaded entity, source URL and play time; compareTo ranks every pair as
 * equal.
 */
package com.yy.mobile.ui.unionyyeffectmgr

import com.opensource.svgaplayer.SVGAVideoEntity

open class BaseSVGAInfo : Comparable<BaseSVGAInfo> {
    var mSVGAVideoEntity: SVGAVideoEntity? = null
    var svgaUrl: String? = null
    var playTime = 0
    override fun compareTo(other: BaseSVGAInfo): Int {
        return 0
    }
}
