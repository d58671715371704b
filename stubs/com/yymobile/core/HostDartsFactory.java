// Stand-in for the host app's own Darts factory: registers the stand-in cores the plug-in asks for.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.liveapi.chatemotion.uicore.ChatEmotionCoreImpl;
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore;
import com.yymobile.core.basechannel.ChannelLinkCoreImpl;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.cavalier.ITaskCore;
import com.yymobile.core.cavalier.TaskCoreImpl;

import java.util.HashMap;
import java.util.Map;

public class HostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public HostDartsFactory() {
        put(ITaskCore.class, new TaskCoreImpl());
        put(IChatEmotionCore.class, new ChatEmotionCoreImpl());
        put(IChannelLinkCore.class, new ChannelLinkCoreImpl());
    }

    private void put(Class cls, Object core) {
        mDartsMap.put(cls, new Darts(false, () -> core));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }
}
