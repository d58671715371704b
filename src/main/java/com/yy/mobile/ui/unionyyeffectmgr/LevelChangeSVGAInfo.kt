/*
 * Adds the user's id, nickname and reached level to SVGA info.
 */
package com.yy.mobile.ui.unionyyeffectmgr

class LevelChangeSVGAInfo : BaseSVGAInfo() {
    var userId: String?=null
    var nickName: String?=null
    var level: Int=0

}
