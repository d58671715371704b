// Stand-in for the host app's IChannelLinkCore: the channel the host is in.
package com.yymobile.core.basechannel;

import com.yymobile.core.channel.ChannelInfo;

public interface IChannelLinkCore {
    ChannelInfo getCurrentChannelInfo();
}
