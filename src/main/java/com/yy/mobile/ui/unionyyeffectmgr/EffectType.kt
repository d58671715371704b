/*
 * Tells the curtain player which of the two effect kinds an item carries.
 */
package com.yy.mobile.ui.unionyyeffectmgr

enum class EffectType {
    GiftEffect, UserLevelUp
}
