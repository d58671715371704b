/*
 * Live-room chat module: on init, and again after every successful channel join, it installs two
 * callbacks into the chat-emotion core and either queries or resets tail-light info depending on
 * the current scene. The message callback rewrites each outgoing chat message into an XML message
 * that carries the sender's uid, the medals subscribed for that uid and the per-game common
 * medals. onDispose unregisters the callbacks from the core before dropping them. onEventBind and
 * onEventUnBind attach and detach the generated binder that delivers the join event.
 */
package com.yy.live.module.chatmodule;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomProcessor;
import com.duowan.mobile.basemedia.watchlive.template.Scene;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.live.basic.ELBasicModule;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.liveapi.ChannelLinkApi;
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.richtext.XmlFilter;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.cavalier.ITaskCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChatMedalInfo;
import com.yymobile.core.medal.MedalCenter;
import com.yymobile.core.medal.MedalConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatModule extends ELBasicModule implements EventCompat {

    private ImageView imageView;

    /**
     * Container view at index 0 of the module context, taken in init.
     */
    ViewGroup parent;

    @Override
    public void init(ELModuleContext moduleContext, String extend) {
        super.init(moduleContext, extend);
        parent = moduleContext.getView(0);
        initChatModule();
    }

    @Override
    public void onOrientationChanges(boolean isLandscape) {
    }

    /**
     * Runs from init and from onJoinChannelSuccess, so the callbacks are set again and the
     * tail-light query or reset repeats each time a channel is joined.
     */
    private void initChatModule() {
        ((IChatEmotionCore) ICoreManagerBase.getCore(IChatEmotionCore.class)).setImeForbiddenCheckCallBack(mImeForbiddenCheckCallBack);
        ((IChatEmotionCore) ICoreManagerBase.getCore(IChatEmotionCore.class)).setChatMsgCheckCallBack(mChatMsgCheckCallBack);

        // Any scene other than ENTERTAINMENT takes the reset branch.
        if (ViewingRoomProcessor.getInstance().getCurrentScene() == Scene.ENTERTAINMENT) { // 如果频道是娱乐房间，调用接口魔法小尾巴接口
            ITaskCore taskCore = (ITaskCore) ICoreManagerBase.getCore(ITaskCore.class);
            taskCore.queryTaillightInfo(LoginUtil.getUid());
        } else { // 如果频道是非娱乐房间，重新设置魔法小尾巴
            ITaskCore taskCore = (ITaskCore) ICoreManagerBase.getCore(ITaskCore.class);
            taskCore.reSetTailLightInfo();
        }
    }

    /**
     * true为允许输入法弹出
     */
    public IChatEmotionCore.ImeForbiddenCheckCallBack mImeForbiddenCheckCallBack = new IChatEmotionCore.ImeForbiddenCheckCallBack() {
        // The preference is read under a per-user key, for example "123nobleChatEmotionGuide" for
        // uid 123, but the stored value does not affect the result: the method returns true in
        // every case.
        @Override
        public boolean isAllowImeShow() {
            CommonPref pref = CommonPref.instance();
            String uid = String.valueOf(LoginUtil.getUid());
            String key = uid + "nobleChatEmotionGuide";
            pref.get(key);
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("ChatModule", "[isAllowImeShow]===");
            }
            return true;
        }
    };


    protected IChatEmotionCore.ChatMsgCheckCallBack mChatMsgCheckCallBack = new IChatEmotionCore.ChatMsgCheckCallBack() {

        @Override
        public IChatEmotionCore.ChatMsgInfo getCheckedMsg(IChatEmotionCore.ChatMsgInfo chatMsgInfo) {

            // The original text is captured before msgToSend is overwritten further down.
            String message = chatMsgInfo.msgToSend;
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("ChatModule", "chatMsgInfo==" + chatMsgInfo.msgToSend + ", chatMsgInfo.msgLength===" + chatMsgInfo.msgLength + ", message===" + message);
            }

            boolean isInSocialChannel = false;

            ChannelInfo channelInfo = ((IChannelLinkCore) ICoreManagerBase.getCore(IChannelLinkCore.class)).getCurrentChannelInfo();
            // A null channel info counts as a non-social channel.
            if (null != channelInfo && channelInfo.channelType == ChannelInfo.ChannelType.FRIEND) {
                isInSocialChannel = true;
            }

            String uid = String.valueOf(LoginUtil.getUid());

            List<MedalConfig.MedalType> clientMedalList = new ArrayList<>();
            // The truelove medal type is left out only in FRIEND channels, so the list holds 11
            // types there and 12 elsewhere, with truelove first when present.
            if (!isInSocialChannel) {
                clientMedalList.add(MedalConfig.MedalType.truelove);
            }
            clientMedalList.add(MedalConfig.MedalType.medalwall);
            clientMedalList.add(MedalConfig.MedalType.actmedal);
            clientMedalList.add(MedalConfig.MedalType.taillight);
            clientMedalList.add(MedalConfig.MedalType.vivo_privilege);
            clientMedalList.add(MedalConfig.MedalType.vivo_fansclub);
            clientMedalList.add(MedalConfig.MedalType.vivo_operation);
            clientMedalList.add(MedalConfig.MedalType.vivo_medal);
            clientMedalList.add(MedalConfig.MedalType.oppo_privilege);
            clientMedalList.add(MedalConfig.MedalType.heytap_fancclub);
            clientMedalList.add(MedalConfig.MedalType.oppo_cute_new);
            clientMedalList.add(MedalConfig.MedalType.oppo_general);

            List<String> medals = MedalCenter.getInstance().subscribeChatMedal(uid, clientMedalList);

            XmlFilter.CreateMedalXmlInfo xmlMedalInfo = new XmlFilter.CreateMedalXmlInfo(uid, null, medals);


            ChannelLinkApi channelLinkCore = CoreApiManager.getInstance().getApi(ChannelLinkApi.class);
            // If no ChannelLinkApi is registered, commonMedal is null and
            // xmlMedalInfo.commonMedals is never set.
            Map<String, List<ChatMedalInfo>> commonMedal = channelLinkCore != null ? channelLinkCore.getChatMedals() : null;

            if (commonMedal != null) {
                xmlMedalInfo.commonMedals = new HashMap<>();
                // Each game type keeps its own list, and each ChatMedalInfo becomes a map through
                // medalInfoToMap in the same order; an empty medal list yields an empty list under
                // its game type key.
                for (Map.Entry<String, List<ChatMedalInfo>> entry : commonMedal.entrySet()) {
                    String gametype = entry.getKey();
                    List<ChatMedalInfo> medalList = entry.getValue();
                    List<Map<String, String>> commonMedalList = new ArrayList<>();
                    for (ChatMedalInfo info : medalList) {
                        commonMedalList.add(info.medalInfoToMap());
                    }
                    xmlMedalInfo.commonMedals.put(gametype, commonMedalList);
                }

            }

            String msgToSend = XmlFilter.creatXmlNobleChannelMessage(message, xmlMedalInfo);
            // The caller's object is changed in place, so the XML text replaces the plain message
            // even if the return value is ignored.
            chatMsgInfo.msgToSend = msgToSend;
            return chatMsgInfo;
        }
    };

    @Override
    public void onDispose() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("ChatModule", "[onDispose] @@@");
        }

        ((IChatEmotionCore) ICoreManagerBase.getCore(IChatEmotionCore.class)).disableChatMsgCheckCallBack();
        ((IChatEmotionCore) ICoreManagerBase.getCore(IChatEmotionCore.class)).disableImeForbiddenCheckCallBack();
        ((IChatEmotionCore) ICoreManagerBase.getCore(IChatEmotionCore.class)).disableNormalEmoIconCheckedCallBack();
        // The core has already been told to drop these callbacks, so clearing the fields
        // afterwards leaves no path from the core back to this module.
        mImeForbiddenCheckCallBack = null;
        mChatMsgCheckCallBack = null;
        super.onDispose();
        imageView = null;
        // mContext is cleared after super.onDispose, so the superclass dispose still sees it set.
        mContext = null;
    }

    @BusEvent(sync = true)
    public void onJoinChannelSuccess(IChannelLinkClient_onJoinChannelSuccess_EventArgs arg) {
        initChatModule();
    }

    private EventBinder mChatModuleSniperEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mChatModuleSniperEventBinder == null) {
            mChatModuleSniperEventBinder = new ChatModule$$EventBinder();
        }
        mChatModuleSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding is skipped when onEventBind never ran, since the binder would still be null.
        if (mChatModuleSniperEventBinder != null) {
            mChatModuleSniperEventBinder.unBindEvent();
        }
    }
}
