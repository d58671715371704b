/*
 * Checks what a single effect-curtain play reports and where it posts. For each play it checks
 * whether it can run, its priority, its maximum play time, and where startPlay sends the event:
 * level-ups go to the default RxBus and gifts go only to PluginBus. It also checks that leaving
 * the channel stops plays that have not yet started.
 */
package com.yy.mobile.ui.unionyyeffectmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.duowan.mobile.entlive.events.IQueueClient_onExecute_EventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class LiveEffectCurtainPlayTest {

    private static LevelChangeSVGAInfo user(String uid) {
        LevelChangeSVGAInfo info = new LevelChangeSVGAInfo();
        info.setUserId(uid);
        return info;
    }

    private static FrameLayout container() {
        return new FrameLayout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void levelUpPlaysOnRxBus() {
        LevelChangeSVGAInfo info = user("1");
        LiveEffectCurtainPlay play = new LiveEffectCurtainPlay(new UnionEffectCurtainItem(EffectType.UserLevelUp, info, null));
        TestObserver<LevelUpEffectEvent> events = RxBus.getDefault().register(LevelUpEffectEvent.class).test();
        assertTrue(play.canPlay());
        // A level-up has priority 400 and may play for up to 4 s.
        assertEquals(400, play.selfPriority());
        assertEquals(4, play.maxPlayTime());
        play.startPlay(container());
        // The check compares against a newly built event, so LevelUpEffectEvent equality rests on
        // the info it carries.
        events.assertValue(new LevelUpEffectEvent(info));
    }

    @Test
    public void giftPlaysOnPluginBusWithPriorityBySender() {
        LoginUtil.login(42);
        QueueMessage message = new QueueMessage();
        message.delay = 2500;
        LiveEffectCurtainPlay own = new LiveEffectCurtainPlay(new UnionEffectCurtainItem(EffectType.GiftEffect, user("42"), message));
        TestObserver<IQueueClient_onExecute_EventArgs> plugin = PluginBus.get().register(IQueueClient_onExecute_EventArgs.class).test();
        TestObserver<IQueueClient_onExecute_EventArgs> host = RxBus.getDefault().register(IQueueClient_onExecute_EventArgs.class).test();
        // The sender 42 matches the logged-in uid, giving priority 100, and the 2500 ms delay
        // becomes a 3 s maximum.
        assertEquals(100, own.selfPriority());
        assertEquals(3, own.maxPlayTime());
        own.startPlay(container());
        // The gift message reaches PluginBus intact, and the default RxBus receives nothing.
        assertEquals(message, plugin.values().get(0).getMessage());
        host.assertNoValues();

        // A different sender, 43, gives priority 200 for the same gift.
        assertEquals(200, new LiveEffectCurtainPlay(new UnionEffectCurtainItem(EffectType.GiftEffect, user("43"), message)).selfPriority());
        // An item with no info and no message reports a maximum play time of 0.
        assertEquals(0, new LiveEffectCurtainPlay(new UnionEffectCurtainItem(EffectType.GiftEffect, null, null)).maxPlayTime());
    }

    @Test
    public void leavingChannelBeforeStartStopsPlay() {
        // After the leave event, the play that never started can no longer run, while the one
        // already started still reports that it can.
        LiveEffectCurtainPlay left = new LiveEffectCurtainPlay(new UnionEffectCurtainItem(EffectType.UserLevelUp, user("1"), null));
        LiveEffectCurtainPlay started = new LiveEffectCurtainPlay(new UnionEffectCurtainItem(EffectType.UserLevelUp, user("1"), null));
        started.startPlay(container());
        RxBus.getDefault().post(new IChannelLinkClient_leaveCurrentChannel_EventArgs());
        assertFalse(left.canPlay());
        assertTrue(started.canPlay());
    }
}
