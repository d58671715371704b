// Stand-in for the host app's chat emotion core: holds the installed callbacks for the host's chat input to call.
package com.yy.mobile.liveapi.chatemotion.uicore;

public class ChatEmotionCoreImpl implements IChatEmotionCore {

    public ImeForbiddenCheckCallBack imeForbiddenCheckCallBack;

    public ChatMsgCheckCallBack chatMsgCheckCallBack;

    @Override
    public void setImeForbiddenCheckCallBack(ImeForbiddenCheckCallBack callBack) {
        imeForbiddenCheckCallBack = callBack;
    }

    @Override
    public void setChatMsgCheckCallBack(ChatMsgCheckCallBack callBack) {
        chatMsgCheckCallBack = callBack;
    }

    @Override
    public void disableImeForbiddenCheckCallBack() {
        imeForbiddenCheckCallBack = null;
    }

    @Override
    public void disableChatMsgCheckCallBack() {
        chatMsgCheckCallBack = null;
    }

    @Override
    public void disableNormalEmoIconCheckedCallBack() {
    }
}
