package com.yy.mobile.plugin.pluginunionlive;

import com.yy.mobile.RxBus;

/**
 * The plug-in's own event bus, apart from RxBus.getDefault().
 */
public class PluginBus {

    /**
     * One instance per process; LiveEffectCurtainPlayTest expects gift events posted here to stay
     * off RxBus.getDefault().
     */
    private static final RxBus BUS = new RxBus();

    public static RxBus get() {
        return BUS;
    }
}
