/*
 * One queued effect, whose type decides which nullable payload is read.
 */
package com.yy.mobile.ui.unionyyeffectmgr

import com.yymobile.core.channel.userinterfaceQueue.QueueMessage

data class UnionEffectCurtainItem(val type: EffectType, var userLevelUp: LevelChangeSVGAInfo? = null, var giftEffectEntry: QueueMessage? = null)
