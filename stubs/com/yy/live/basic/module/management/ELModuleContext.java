// Stand-in for the host app's module context: holds the host's views for a module.
package com.yy.live.basic.module.management;

import android.view.ViewGroup;

public class ELModuleContext {

    private final ViewGroup[] views;

    public ELModuleContext(ViewGroup... views) {
        this.views = views;
    }

    public ViewGroup getView(int index) {
        return views[index];
    }
}
