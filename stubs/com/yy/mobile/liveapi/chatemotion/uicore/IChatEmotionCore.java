// Stand-in for the host app's IChatEmotionCore: the chat input's check callbacks.
package com.yy.mobile.liveapi.chatemotion.uicore;

public interface IChatEmotionCore {

    interface ImeForbiddenCheckCallBack {
        boolean isAllowImeShow();
    }

    interface ChatMsgCheckCallBack {
        ChatMsgInfo getCheckedMsg(ChatMsgInfo chatMsgInfo);
    }

    class ChatMsgInfo {
        public String msgToSend;
        public int msgLength;
    }

    void setImeForbiddenCheckCallBack(ImeForbiddenCheckCallBack callBack);

    void setChatMsgCheckCallBack(ChatMsgCheckCallBack callBack);

    void disableImeForbiddenCheckCallBack();

    void disableChatMsgCheckCallBack();

    void disableNormalEmoIconCheckedCallBack();
}
