// Stand-in for the host app's ChannelLinkApi: returns the chat medal lists per game type it was given.
package com.yy.mobile.liveapi;

import com.yymobile.core.channel.ChatMedalInfo;

import java.util.List;
import java.util.Map;

public class ChannelLinkApi {

    private final Map<String, List<ChatMedalInfo>> chatMedals;

    public ChannelLinkApi(Map<String, List<ChatMedalInfo>> chatMedals) {
        this.chatMedals = chatMedals;
    }

    public Map<String, List<ChatMedalInfo>> getChatMedals() {
        return chatMedals;
    }
}
