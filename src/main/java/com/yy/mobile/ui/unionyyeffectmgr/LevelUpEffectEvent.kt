/*
 * Posted on RxBus by the curtain player to start a level-up effect.
 */
package com.yy.mobile.ui.unionyyeffectmgr

data class LevelUpEffectEvent(val info: LevelChangeSVGAInfo)
