/*
 * Event payload that wraps one level-change SVGA info.
 */
package com.yy.mobile.ui.unionyyeffectmgr

class HeyTap_LevelUpSVGA_EventArgs(val info: LevelChangeSVGAInfo)
