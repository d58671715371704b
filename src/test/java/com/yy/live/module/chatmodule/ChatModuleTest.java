/*
 * Checks what ChatModule does to shared host cores as it starts, binds, unbinds and is disposed.
 * Setup registers the host cores and logs in uid 7. Each test starts the module in a scene and
 * then reads the task core's tail-light uid or the chat core's two callbacks. Because these cores
 * are singletons fetched through getCore, the tests observe the module only through fields it
 * changes on them.
 */
package com.yy.live.module.chatmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomProcessor;
import com.duowan.mobile.basemedia.watchlive.template.Scene;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.liveapi.ChannelLinkApi;
import com.yy.mobile.liveapi.chatemotion.uicore.ChatEmotionCoreImpl;
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.HostDartsFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.ChannelLinkCoreImpl;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.cavalier.ITaskCore;
import com.yymobile.core.cavalier.TaskCoreImpl;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChatMedalInfo;
import com.yymobile.core.medal.MedalCenter;
import com.yymobile.core.medal.MedalConfig.MedalType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class ChatModuleTest {

    private ChatEmotionCoreImpl chat;
    private TaskCoreImpl task;

    @Before
    public void setUp() {
        // Host cores must be registered before the getCore lookups, and the casts expose the
        // concrete fields the tests read.
        ICoreManagerBase.addDartsFactory(new HostDartsFactory());
        chat = (ChatEmotionCoreImpl) ICoreManagerBase.getCore(IChatEmotionCore.class);
        task = (TaskCoreImpl) ICoreManagerBase.getCore(ITaskCore.class);
        // Uid 7 is the value that later shows up as taillightUid and as the uid attribute of sent
        // messages.
        LoginUtil.login(7);
    }

    /**
     * The scene is set before init because init's tail-light handling depends on it: entertainment
     * queries, while null resets.
     */
    private ChatModule start(Scene scene) {
        ViewingRoomProcessor.getInstance().setCurrentScene(scene);
        ChatModule module = new ChatModule();
        module.init(new ELModuleContext(new FrameLayout(RuntimeEnvironment.getApplication())), "");
        // Binding after init subscribes the module to join-success events on the default RxBus.
        module.onEventBind();
        return module;
    }

    /**
     * Runs text through the check callback that ChatModule installed on the chat core, and returns
     * the rewritten message text.
     */
    private String send(String text) {
        IChatEmotionCore.ChatMsgInfo info = new IChatEmotionCore.ChatMsgInfo();
        info.msgToSend = text;
        return chat.chatMsgCheckCallBack.getCheckedMsg(info).msgToSend;
    }

    @Test
    public void lifecycleQueriesTailLightOnEachJoinUntilUnbound() {
        ChatModule module = start(Scene.ENTERTAINMENT);
        // Starting in the entertainment scene already queried the tail-light for the logged-in uid
        // 7.
        assertEquals(Long.valueOf(7), task.taillightUid);
        // Resetting first shows that the join event alone triggers the next query.
        task.reSetTailLightInfo();
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs());
        assertEquals(Long.valueOf(7), task.taillightUid);

        // Once unbound, the join no longer reaches the module, so the uid stays null after the
        // reset.
        module.onEventUnBind();
        task.reSetTailLightInfo();
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs());
        assertNull(task.taillightUid);

        // Binding again works after an unbind, so the module can cycle through bind and unbind
        // repeatedly.
        module.onEventBind();
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs());
        assertEquals(Long.valueOf(7), task.taillightUid);
        module.onEventUnBind();
        // Dispose removes both callbacks from the chat core, leaving nothing of the module behind.
        module.onDispose();
        assertNull(chat.chatMsgCheckCallBack);
        assertNull(chat.imeForbiddenCheckCallBack);
    }

    @Test
    public void otherSceneResetsTailLight() {
        // An earlier query for uid 99 is wiped when the module starts with no scene.
        task.queryTaillightInfo(99);
        start(null).onEventUnBind();
        assertNull(task.taillightUid);
    }

    @Test
    public void imeIsAllowed() {
        start(Scene.ENTERTAINMENT).onEventUnBind();
        assertTrue(chat.imeForbiddenCheckCallBack.isAllowImeShow());
    }

    @Test
    public void messageCarriesMedalsInListOrderAndCommonMedals() {
        start(Scene.ENTERTAINMENT).onEventUnBind();
        // Medals are given here in one order, but they come out as truelove, medalwall,
        // oppo_general, so the module applies its own ordering.
        MedalCenter.getInstance().setMedals("7", EnumSet.of(MedalType.oppo_general, MedalType.truelove, MedalType.medalwall));
        ChatMedalInfo medal = new ChatMedalInfo();
        medal.name = "king";
        medal.url = "k.png";
        // Common medals listed under game type "1" become a common element with name and url
        // attributes.
        CoreApiManager.getInstance().registerApi(ChannelLinkApi.class,
                new ChannelLinkApi(Collections.singletonMap("1", Collections.singletonList(medal))));
        // The text is XML-escaped, so a<b is sent as a&lt;b.
        assertEquals("<msg uid=\"7\"><medal>truelove</medal><medal>medalwall</medal><medal>oppo_general</medal>"
                + "<common gametype=\"1\"><medal name=\"king\" url=\"k.png\"/></common><txt>a&lt;b</txt></msg>", send("a<b"));

        // In a FRIEND channel with no common medals, truelove is left out and no common element is
        // written.
        ChannelLinkCoreImpl channel = (ChannelLinkCoreImpl) ICoreManagerBase.getCore(IChannelLinkCore.class);
        channel.currentChannelInfo = new ChannelInfo();
        channel.currentChannelInfo.channelType = ChannelInfo.ChannelType.FRIEND;
        CoreApiManager.getInstance().registerApi(ChannelLinkApi.class, new ChannelLinkApi(null));
        assertEquals("<msg uid=\"7\"><medal>medalwall</medal><medal>oppo_general</medal><txt>hi</txt></msg>", send("hi"));
    }
}
