/*
 * Drives the plug-in through each job under Robolectric and prints one labelled line per step:
 * core lookups, three config parsers, chat module binding, medal-tagged chat messages, gift zip
 * download and unpack, and effect playback on two buses. The steps share global state: the
 * registered factories, the logged-in uid, the current scene, the chat core's callbacks and the
 * effect directory. Their order therefore matters. The chat steps need login and scene set before
 * init, and the callbacks must be used before onDispose removes them.
 */
package com.yy.mobile.plugin.pluginunionlive;

import android.widget.FrameLayout;

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomProcessor;
import com.duowan.mobile.basemedia.watchlive.template.Scene;
import com.duowan.mobile.entlive.events.IQueueClient_onExecute_EventArgs;
import com.yy.android.sniper.apt.darts.pluginunionlive$$$DartsFactory$$$proxy;
import com.yy.config.isShowDiamond$Parser;
import com.yy.config.web_send_gift$Parser;
import com.yy.config.weekcardConfig$Parser;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.live.module.chatmodule.ChatModule;
import com.yy.live.module.extend.IExtendLayoutCore;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.core.INewPkActivitiesCore;
import com.yy.mobile.liveapi.ChannelLinkApi;
import com.yy.mobile.liveapi.chatemotion.uicore.ChatEmotionCoreImpl;
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore;
import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.ui.chatemotion.ForbidTextCore;
import com.yy.mobile.ui.discount.IDiscountCore;
import com.yy.mobile.ui.gift.Entity;
import com.yy.mobile.ui.gift.GiftResDownLoadAndUnzip;
import com.yy.mobile.ui.scenepacket.IUnionScenePacketCore;
import com.yy.mobile.ui.unionyyeffectmgr.EffectType;
import com.yy.mobile.ui.unionyyeffectmgr.LevelChangeSVGAInfo;
import com.yy.mobile.ui.unionyyeffectmgr.LevelUpEffectEvent;
import com.yy.mobile.ui.unionyyeffectmgr.LiveEffectCurtainPlay;
import com.yy.mobile.ui.unionyyeffectmgr.UnionEffectCurtainItem;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.HostDartsFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.ChannelLinkCoreImpl;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.cavalier.ITaskCore;
import com.yymobile.core.cavalier.TaskCoreImpl;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChatMedalInfo;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;
import com.yymobile.core.medal.MedalCenter;
import com.yymobile.core.medal.MedalConfig.MedalType;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveReplayDanmuCore;
import com.yymobile.core.rn.IRnFragmentCore;
import com.yymobile.core.role.RoleModuleCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

/**
 * The start: does the host app's part for each job in turn and prints what the plug-in gives back.
 * mvn -B test -Dtest=PluginStart -Dmessage=hello -Dgift.url=file:/path/to/gift.zip
 */
@RunWith(RobolectricTestRunner.class)
public class PluginStart {

    @Test
    public void start() {
        // The message falls back to hello, but the gift URL has no default because step 8 must
        // fetch a real zip, so a missing property stops the run at once.
        String message = System.getProperty("message", "hello");
        String giftUrl = System.getProperty("gift.url");
        if (giftUrl == null) {
            throw new IllegalArgumentException("give the gift zip's URL with -Dgift.url=...");
        }
        // Uid 10001 is logged in for the chat steps and is also the owner of the medals and the
        // level-up effect.
        long uid = 10001;

        // Both factories must be registered before any getCore call below, including the chat and
        // task cores used in step 5.
        ICoreManagerBase.addDartsFactory(new HostDartsFactory());
        ICoreManagerBase.addDartsFactory(new pluginunionlive$$$DartsFactory$$$proxy());
        // These are the same ten interfaces that DartsFactoryTest checks, and each line names the
        // class serving one of them.
        for (Class core : new Class[]{IPkCore.class, IExtendLayoutCore.class, IRnFragmentCore.class, ILivePluginCore.class,
                IMobileLiveReplayDanmuCore.class, INewPkActivitiesCore.class, IDiscountCore.class, ForbidTextCore.class,
                IUnionScenePacketCore.class, RoleModuleCore.class}) {
            System.out.println("1. core " + core.getSimpleName() + " -> " + ICoreManagerBase.getCore(core).getClass().getName());
        }

        // For these inputs the parsers give 1, 2 and true, the same values ConfigParsersTest
        // asserts.
        System.out.println("2. isShowDiamond isOpen = " + new isShowDiamond$Parser()
                .parse(Collections.singletonMap("isShowDiamond", "{\"isOpen\":\"1\"}")).isOpen);
        System.out.println("3. web_send_gift sendGiftClosedLoop = " + new web_send_gift$Parser()
                .parse(Collections.singletonMap("web_send_gift", "{\"sendGiftClosedLoop\":\"2\"}")).sendGiftClosedLoop);
        System.out.println("4. weekcardConfig isOpen = " + new weekcardConfig$Parser()
                .parse(Collections.singletonMap("weekcardConfig", "{\"isOpen\":\"TRUE\"}")).isOpen);

        // Login and scene are set before init, and onEventBind then subscribes the module to join
        // events.
        LoginUtil.login(uid);
        ViewingRoomProcessor.getInstance().setCurrentScene(Scene.ENTERTAINMENT);
        ChatModule module = new ChatModule();
        module.init(new ELModuleContext(new FrameLayout(RuntimeEnvironment.getApplication())), "");
        module.onEventBind();
        TaskCoreImpl task = (TaskCoreImpl) ICoreManagerBase.getCore(ITaskCore.class);
        // Resetting just before the post shows that the printed uid comes from this join event,
        // not from init.
        task.reSetTailLightInfo();
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs());
        ChatEmotionCoreImpl chat = (ChatEmotionCoreImpl) ICoreManagerBase.getCore(IChatEmotionCore.class);
        System.out.println("5. chat module bound: callbacks installed = " + (chat.chatMsgCheckCallBack != null
                && chat.imeForbiddenCheckCallBack != null) + ", tail-light queried after join for uid " + task.taillightUid);

        // Gives this uid two medals, plus one common medal under game type 1, for the messages
        // built below.
        MedalCenter.getInstance().setMedals(String.valueOf(uid), EnumSet.of(MedalType.truelove, MedalType.taillight));
        ChatMedalInfo medal = new ChatMedalInfo();
        medal.name = "king";
        medal.url = "http://127.0.0.1/king.png";
        CoreApiManager.getInstance().registerApi(ChannelLinkApi.class,
                new ChannelLinkApi(Collections.singletonMap("1", Collections.singletonList(medal))));
        ChannelLinkCoreImpl channel = (ChannelLinkCoreImpl) ICoreManagerBase.getCore(IChannelLinkCore.class);
        // Sends the same text once with a null channel type and once in a FRIEND channel so the
        // two outputs can be compared.
        for (ChannelInfo.ChannelType type : Arrays.asList(null, ChannelInfo.ChannelType.FRIEND)) {
            // A fresh ChannelInfo on each pass keeps the previous pass's type from carrying over.
            channel.currentChannelInfo = new ChannelInfo();
            channel.currentChannelInfo.channelType = type;
            IChatEmotionCore.ChatMsgInfo info = new IChatEmotionCore.ChatMsgInfo();
            info.msgToSend = message;
            info.msgLength = message.length();
            System.out.println("6. in a " + type + " channel, chat message sent as: "
                    + chat.chatMsgCheckCallBack.getCheckedMsg(info).msgToSend);
        }
        // The keyboard check uses the second callback the module installed, and ChatModuleTest
        // expects it to allow the IME.
        System.out.println("7. keyboard allowed = " + chat.imeForbiddenCheckCallBack.isAllowImeShow());
        // Unbind comes before dispose, and after dispose both callbacks should be gone from the
        // core.
        module.onEventUnBind();
        module.onDispose();
        System.out.println("5. chat module disposed: callbacks left on the core = " + (chat.chatMsgCheckCallBack != null
                || chat.imeForbiddenCheckCallBack != null));

        // Starts from an emptied target/gift-effects directory and points the effect root at it,
        // so the zip and its type folder land there.
        File dir = new File("target/gift-effects");
        FileUtil.removeDir(dir.getPath());
        dir.mkdirs();
        BasicConfig.getInstance().bigGiftEffectDir = dir.getPath();
        Entity entity = new Entity();
        entity.gift = new Entity.Gift();
        // Type 5 names the subfolder that the zip unpacks into.
        entity.gift.type = 5;
        entity.bigGiftInfo = new Entity.BigGiftInfo();
        entity.bigGiftInfo.mobileSvgUrl = giftUrl;
        GiftResDownLoadAndUnzip gifts = new GiftResDownLoadAndUnzip();
        // blockingFirst holds the run until the first emission, which comes once the download and
        // unpack have finished.
        gifts.downloadAndUnzip(entity).blockingFirst();
        System.out.println("8. gift zip saved as " + gifts.getZipFilePath(giftUrl) + ", unpacked into "
                + new File(dir, "5") + ": " + Arrays.toString(new File(dir, "5").list()));
        // The second request finds the files on disk and emits the same entity straight away, as
        // GiftResDownLoadAndUnzipTest also asserts.
        System.out.println("8. asked again, emitted at once: " + (gifts.downloadAndUnzip(entity).blockingFirst() == entity));

        // Level-up effects arrive on the default RxBus and gift effects arrive on PluginBus, so
        // both subscriptions must exist before playback starts.
        RxBus.getDefault().register(LevelUpEffectEvent.class)
                .subscribe(event -> System.out.println("9. RxBus got level-up of " + event.getInfo().getNickName()));
        PluginBus.get().register(IQueueClient_onExecute_EventArgs.class)
                .subscribe(event -> System.out.println("9. PluginBus got gift message, delay " + event.getMessage().delay));
        LevelChangeSVGAInfo levelUp = new LevelChangeSVGAInfo();
        levelUp.setUserId(String.valueOf(uid));
        levelUp.setNickName("anchor");
        QueueMessage queued = new QueueMessage();
        // LiveEffectCurtainPlayTest shows that a delay of 2500 ms gives a maximum play time of 3
        // s.
        queued.delay = 2500;
        // Both items carry the same level-up info, and only the gift item also carries the queued
        // message.
        for (UnionEffectCurtainItem item : Arrays.asList(new UnionEffectCurtainItem(EffectType.UserLevelUp, levelUp, null),
                new UnionEffectCurtainItem(EffectType.GiftEffect, levelUp, queued))) {
            LiveEffectCurtainPlay play = new LiveEffectCurtainPlay(item);
            // According to the tests, a level-up has priority 400 and lasts at most 4 s, while a
            // gift from the logged-in uid itself has priority 100.
            System.out.println("9. " + item.getType() + ": canPlay = " + play.canPlay() + ", priority = " + play.selfPriority()
                    + ", max play time = " + play.maxPlayTime() + " s");
            // startPlay posts the event that the subscribers above print, and endPlay then closes
            // each play.
            play.startPlay(new FrameLayout(RuntimeEnvironment.getApplication()));
            play.endPlay();
        }
    }
}
