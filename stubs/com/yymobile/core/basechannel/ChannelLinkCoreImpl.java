// Stand-in for the host app's channel link core: holds the channel the host joined instead of a live connection.
package com.yymobile.core.basechannel;

import com.yymobile.core.channel.ChannelInfo;

public class ChannelLinkCoreImpl implements IChannelLinkCore {

    public ChannelInfo currentChannelInfo;

    @Override
    public ChannelInfo getCurrentChannelInfo() {
        return currentChannelInfo;
    }
}
