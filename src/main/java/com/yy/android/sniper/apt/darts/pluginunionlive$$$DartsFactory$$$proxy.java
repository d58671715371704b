/*
 * Builds a registry that maps ten service interface classes to Darts entries, each able to hand
 * out one shared implementation object through a static getter. The constructor runs init, which
 * fills mDartsMap, and getDartsMap gives that map to callers of the DartsFactory interface. Every
 * getter reads a static final field from its own nested holder class, so each implementation is
 * only constructed when its getter first runs. DiscountImpl is the exception: init requests it at
 * once and may fire its onDartsCreated callback.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.android.sniper.api.darts.DartsTransfer;
import com.yy.live.core.LivePluginCoreImpl;
import com.yy.live.module.extend.ExtendLayoutCoreImpl;
import com.yy.live.module.extend.IExtendLayoutCore;
import com.yy.live.module.pk.PkCoreImpl;
import com.yy.live.module.reactnativeAction.RnFragmentCoreImpl;
import com.yy.mobile.core.INewPkActivitiesCore;
import com.yy.mobile.core.INewPkActivitiesCoreImpl;
import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.role.RoleModuleCoreImpl;
import com.yy.mobile.ui.chatemotion.ForbidTextCore;
import com.yy.mobile.ui.discount.DiscountImpl;
import com.yy.mobile.ui.discount.IDiscountCore;
import com.yy.mobile.ui.mobilelive.danmumvp.MobileLiveReplayDanmuCoreImpl;
import com.yy.mobile.ui.scenepacket.IUnionScenePacketCore;
import com.yy.mobile.ui.scenepacket.UnionScenePacketCoreImpl;
import com.yy.mobile.ui.ylink.ViewingRoomForbidTextBroadcastProxy;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.IMobileLiveReplayDanmuCore;
import com.yymobile.core.rn.IRnFragmentCore;
import com.yymobile.core.role.RoleModuleCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本类有可能是编译期自动生成 不要轻易修改<br>
 */
public final class pluginunionlive$$$DartsFactory$$$proxy implements DartsFactory {

    private List<Darts> mDartsList;

    /**
     * Keys are the interface classes callers ask for, not the implementation classes, so a lookup
     * by PkCoreImpl.class finds nothing while IPkCore.class does; values are the Darts wrappers
     * built in init.
     */
    private Map<Class, Darts> mDartsMap;

    /**
     * Running init here means the map is complete before getDartsMap can be called, and building a
     * factory already constructs DiscountImpl.
     */
    public pluginunionlive$$$DartsFactory$$$proxy() {
        init();
    }

    /**
     * Each entry pairs a Darts with an anonymous callback that only forwards to a static getter,
     * so registering an entry does not build its implementation; a second put under the same key
     * would replace the first.
     */
    private void init() {
        mDartsMap = new HashMap<Class, Darts>();

        // 针对PkCoreImpl类生成的代理对象 生成器访问类
        Darts dart0 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                // Deferring to the static getter means PkCoreImpl is constructed only when Darts
                // first asks for it.
                return getPkCoreImplInstance();
            }
        });
        // Registered under the interface IPkCore, which is the key callers must use.
        mDartsMap.put(IPkCore.class, dart0);

        // 针对ExtendLayoutCoreImpl类生成的代理对象 生成器访问类
        Darts dart1 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getExtendLayoutCoreImplInstance();
            }
        });
        mDartsMap.put(IExtendLayoutCore.class, dart1);

        // 针对RnFragmentCoreImpl类生成的代理对象 生成器访问类
        Darts dart2 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getRnFragmentCoreImplInstance();
            }
        });
        mDartsMap.put(IRnFragmentCore.class, dart2);

        // 针对LivePluginCoreImpl类生成的代理对象 生成器访问类
        Darts dart3 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getLivePluginCoreImplInstance();
            }
        });
        mDartsMap.put(ILivePluginCore.class, dart3);

        // 针对MobileLiveReplayDanmuCoreImpl类生成的代理对象 生成器访问类
        Darts dart4 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getMobileLiveReplayDanmuCoreImplInstance();
            }
        });
        mDartsMap.put(IMobileLiveReplayDanmuCore.class, dart4);

        // 针对INewPkActivitiesCoreImpl类生成的代理对象 生成器访问类
        Darts dart5 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getINewPkActivitiesCoreImplInstance();
            }
        });
        mDartsMap.put(INewPkActivitiesCore.class, dart5);

        // 针对DiscountImpl类生成的代理对象 生成器访问类
        Darts dart6 = new Darts(false, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getDiscountImplInstance();
            }
        });
        // Registered with false, unlike the nine other entries, and the only one whose instance
        // init fetches immediately.
        mDartsMap.put(IDiscountCore.class, dart6);
        // 立即获取实例, 并只回调一次onDartsCreated
        Object object6 = dart6.getDartsInstance();
        // If the instance is not a DartsTransfer, registration ends here with no callback.
        if (object6 != null && object6 instanceof DartsTransfer){
            DartsTransfer transfer = (DartsTransfer) object6;
            // compareAndSet flips the shared flag from false to true in one atomic step, so if
            // anything already marked this transfer as created, onDartsCreated is skipped instead
            // of running twice.
            if (transfer.state.compareAndSet(false, true)){
                transfer.onDartsCreated();
            }
        }

        // 针对DefaultForbidText类生成的代理对象 生成器访问类
        Darts dart7 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getDefaultForbidTextInstance();
            }
        });
        // The ForbidTextCore key is served by the nested DefaultForbidText class of
        // ViewingRoomForbidTextBroadcastProxy.
        mDartsMap.put(ForbidTextCore.class, dart7);

        // 针对UnionScenePacketCoreImpl类生成的代理对象 生成器访问类
        Darts dart8 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getUnionScenePacketCoreImplInstance();
            }
        });
        mDartsMap.put(IUnionScenePacketCore.class, dart8);

        // 针对RoleModuleCoreImpl类生成的代理对象 生成器访问类
        Darts dart9 = new Darts(true, new Darts.InnerClass(){

            @Override
            public Object getImplInstance(){
                return getRoleModuleCoreImplInstance();
            }
        });
        mDartsMap.put(RoleModuleCore.class, dart9);
    }

    /**
     * Returns a new empty HashMap on every call; it shares nothing with mDartsMap, so none of the
     * entries registered in init appear in it.
     */
    public static Map<Class, Darts> getStaticDartsMap(){
        Map<Class, Darts> mDartsMap = new HashMap<Class, Darts>();
        return mDartsMap;
    }

    @Override
    public Map<Class, Darts> getDartsMap(){
        // Returns the same map object init filled, not a copy, so a caller that adds or removes
        // entries changes what this factory serves.
        return mDartsMap;
    }

    /**
     * The name is a string literal and does not follow the class if it is renamed.
     */
    public String getDartsFactoryName() {
        return "pluginunionlive$$$DartsFactory$$$proxy";
    }

    /**
     * The first call loads PkCoreImplDartsInnerInstance, whose static initializer constructs
     * PkCoreImpl; the JVM runs that initializer once even if several threads call at the same
     * moment, so every later call returns the same object.
     */
    public static PkCoreImpl getPkCoreImplInstance(){
        return PkCoreImplDartsInnerInstance.instance;
    }

    public static ExtendLayoutCoreImpl getExtendLayoutCoreImplInstance(){
        return ExtendLayoutCoreImplDartsInnerInstance.instance;
    }

    public static RnFragmentCoreImpl getRnFragmentCoreImplInstance(){
        return RnFragmentCoreImplDartsInnerInstance.instance;
    }

    public static LivePluginCoreImpl getLivePluginCoreImplInstance(){
        return LivePluginCoreImplDartsInnerInstance.instance;
    }

    public static MobileLiveReplayDanmuCoreImpl getMobileLiveReplayDanmuCoreImplInstance(){
        return MobileLiveReplayDanmuCoreImplDartsInnerInstance.instance;
    }

    public static INewPkActivitiesCoreImpl getINewPkActivitiesCoreImplInstance(){
        return INewPkActivitiesCoreImplDartsInnerInstance.instance;
    }

    public static DiscountImpl getDiscountImplInstance(){
        return DiscountImplDartsInnerInstance.instance;
    }

    public static ViewingRoomForbidTextBroadcastProxy.DefaultForbidText getDefaultForbidTextInstance(){
        return DefaultForbidTextDartsInnerInstance.instance;
    }

    public static UnionScenePacketCoreImpl getUnionScenePacketCoreImplInstance(){
        return UnionScenePacketCoreImplDartsInnerInstance.instance;
    }

    public static RoleModuleCoreImpl getRoleModuleCoreImplInstance(){
        return RoleModuleCoreImplDartsInnerInstance.instance;
    }

    /**
     * Holder class: it is not loaded until its field is read, which is what gives the getters
     * above lazy, one-time construction; the nine holders below follow the same pattern.
     */
    private static class PkCoreImplDartsInnerInstance{
        public static final PkCoreImpl instance = new PkCoreImpl();
    }

    private static class ExtendLayoutCoreImplDartsInnerInstance{
        public static final ExtendLayoutCoreImpl instance = new ExtendLayoutCoreImpl();
    }

    private static class RnFragmentCoreImplDartsInnerInstance{
        public static final RnFragmentCoreImpl instance = new RnFragmentCoreImpl();
    }

    private static class LivePluginCoreImplDartsInnerInstance{
        public static final LivePluginCoreImpl instance = new LivePluginCoreImpl();
    }

    private static class MobileLiveReplayDanmuCoreImplDartsInnerInstance{
        public static final MobileLiveReplayDanmuCoreImpl instance = new MobileLiveReplayDanmuCoreImpl();
    }

    private static class INewPkActivitiesCoreImplDartsInnerInstance{
        public static final INewPkActivitiesCoreImpl instance = new INewPkActivitiesCoreImpl();
    }

    private static class DiscountImplDartsInnerInstance{
        public static final DiscountImpl instance = new DiscountImpl();
    }

    private static class DefaultForbidTextDartsInnerInstance{
        public static final ViewingRoomForbidTextBroadcastProxy.DefaultForbidText instance = new ViewingRoomForbidTextBroadcastProxy.DefaultForbidText();
    }

    private static class UnionScenePacketCoreImplDartsInnerInstance{
        public static final UnionScenePacketCoreImpl instance = new UnionScenePacketCoreImpl();
    }

    private static class RoleModuleCoreImplDartsInnerInstance{
        public static final RoleModuleCoreImpl instance = new RoleModuleCoreImpl();
    }

}
