// Stand-in for the host app's module base: init keeps the module context.
package com.yy.live.basic;

import com.yy.live.basic.module.management.ELModuleContext;

public abstract class ELBasicModule {

    protected ELModuleContext mContext;

    public void init(ELModuleContext moduleContext, String extend) {
        mContext = moduleContext;
    }

    public abstract void onOrientationChanges(boolean isLandscape);

    public void onDispose() {
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }
}
