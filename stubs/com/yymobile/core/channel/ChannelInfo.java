// Stand-in for the host app's ChannelInfo: just the channel type.
package com.yymobile.core.channel;

public class ChannelInfo {

    public enum ChannelType {
        FRIEND
    }

    public ChannelType channelType;
}
