/*
 * Checks that the plug-in's darts factory proxy maps each of ten core interfaces to one shared
 * implementation instance. Each row pairs an interface with the object returned by one of the
 * proxy's static getters. The test then requires that object to implement the interface, and to be
 * the very object that ICoreManagerBase.getCore and a freshly built factory's map both hand out.
 */
package com.yy.android.sniper.apt.darts;

import static com.yy.android.sniper.apt.darts.pluginunionlive$$$DartsFactory$$$proxy.*;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yy.live.module.extend.IExtendLayoutCore;
import com.yy.mobile.core.INewPkActivitiesCore;
import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.ui.chatemotion.ForbidTextCore;
import com.yy.mobile.ui.discount.IDiscountCore;
import com.yy.mobile.ui.scenepacket.IUnionScenePacketCore;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveReplayDanmuCore;
import com.yymobile.core.rn.IRnFragmentCore;
import com.yymobile.core.role.RoleModuleCore;

import org.junit.Test;

public class DartsFactoryTest {

    @Test
    public void everyCoreResolvesToItsSingletonImpl() {
        // Registers the proxy so that the getCore lookups in the loop can find these ten cores.
        ICoreManagerBase.addDartsFactory(new pluginunionlive$$$DartsFactory$$$proxy());
        Object[][] cores = {
                {IPkCore.class, getPkCoreImplInstance()},
                {IExtendLayoutCore.class, getExtendLayoutCoreImplInstance()},
                {IRnFragmentCore.class, getRnFragmentCoreImplInstance()},
                {ILivePluginCore.class, getLivePluginCoreImplInstance()},
                {IMobileLiveReplayDanmuCore.class, getMobileLiveReplayDanmuCoreImplInstance()},
                {INewPkActivitiesCore.class, getINewPkActivitiesCoreImplInstance()},
                {IDiscountCore.class, getDiscountImplInstance()},
                {ForbidTextCore.class, getDefaultForbidTextInstance()},
                {IUnionScenePacketCore.class, getUnionScenePacketCoreImplInstance()},
                {RoleModuleCore.class, getRoleModuleCoreImplInstance()}};
        for (Object[] core : cores) {
            Class type = (Class) core[0];
            assertTrue(type.isInstance(core[1]));
            assertSame(core[1], ICoreManagerBase.getCore(type));
            // A brand-new proxy must still yield the same object, so instances are shared across
            // factory objects rather than held per factory.
            assertSame(core[1], new pluginunionlive$$$DartsFactory$$$proxy().getDartsMap().get(type).getDartsInstance());
        }
    }
}
