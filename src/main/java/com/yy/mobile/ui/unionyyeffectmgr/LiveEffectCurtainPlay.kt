/*
 * Adapts one UnionEffectCurtainItem to the curtain interface, which decides when and for how long
 * it plays. From construction it listens for leaving the current channel and then reports that it
 * cannot play. startPlay hands the effect off instead of drawing into the container: a level-up
 * event goes on RxBus and a gift queue event goes on PluginBus. Play time and priority are both
 * chosen by the item's type.
 */
package com.yy.mobile.ui.unionyyeffectmgr

import android.widget.FrameLayout

import com.duowan.mobile.entlive.events.IQueueClient_onExecute_EventArgs
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.pluginunionlive.PluginBus
import com.yy.mobile.ui.curtain.ICurtainPlay
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.CompositeDisposable

class LiveEffectCurtainPlay(var item: UnionEffectCurtainItem) :
    ICurtainPlay {

    companion object {
        const val MAX_PLAY_ONCE_LOOP_TIME = 4
        const val TAG = "LiveEffectCurtainPlay"

        const val MAX_PLAY_LEVEL = 30
        // 送礼特效
        const val LEVEL_PRIORITY_GIVE_GIFT_OTHER = 200

        // 送礼特效
        const val LEVEL_PRIORITY_GIVE_GIFT_SELF = 100

        // 等级升级特效
        const val LEVEL_PRIORITY_USER_LEVEL_UP = 400
    }

    private var compositeDisposable = CompositeDisposable()
    @JvmField
    var canPlay: Boolean = true

    init {
        // Until startPlay or endPlay clears the set, leaving the channel turns canPlay false;
        // subscription errors are only logged.
        compositeDisposable.add(
            RxBus.getDefault()
              .register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java)
              .subscribe({
                  canPlay = false
              }, {
                  MLog.info(TAG, "$it")
              })
        )
    }

    override fun playOnLevelNumber(): Int = MAX_PLAY_LEVEL

    override fun canPlay(): Boolean {
        return canPlay
    }

    override fun startPlay(container: FrameLayout) {
        MLog.info(TAG, "LiveEffectCurtainPlay startPlay type = ${item.type}")
        // Clearing disposes the leave-channel subscription, so canPlay no longer follows channel
        // exit once play has begun.
        compositeDisposable.clear()
        when (item.type) {
            EffectType.UserLevelUp ->
                item.userLevelUp?.run {
                    RxBus.getDefault().post(LevelUpEffectEvent(this))
                }
            EffectType.GiftEffect ->
                PluginBus.get().post(IQueueClient_onExecute_EventArgs(item.giftEffectEntry))
        }
    }

    override fun maxPlayTime(): Int =
        when (item.type) {
            EffectType.UserLevelUp -> MAX_PLAY_ONCE_LOOP_TIME
            EffectType.GiftEffect -> {
                item.giftEffectEntry?.run {
                    (delay + 1000) / 1000
                }?.toInt() ?: 0
            }
        }


    override fun selfPriority(): Int =
        when (item.type) {
            EffectType.GiftEffect -> {
                val userInfo = item.userLevelUp
                // The self priority applies only when the uid parsed from userLevelUp's userId
                // equals the logged-in uid.
                val uid = StringUtils.safeParseLong(userInfo?.userId)
                val queryUid = LoginUtil.getUid()
                if (uid == queryUid) LEVEL_PRIORITY_GIVE_GIFT_SELF else LEVEL_PRIORITY_GIVE_GIFT_OTHER
            }
            EffectType.UserLevelUp -> LEVEL_PRIORITY_USER_LEVEL_UP
        }

    override fun endPlay() {
        super.endPlay()
        compositeDisposable.clear()
    }
}
