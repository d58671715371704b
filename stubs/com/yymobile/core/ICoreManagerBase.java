// Stand-in for the host app's core lookup: resolves an interface through the DartsFactory maps handed to it.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ICoreManagerBase {

    private static final Map<Class, Darts> DARTS = new ConcurrentHashMap<>();

    public static void addDartsFactory(DartsFactory factory) {
        DARTS.putAll(factory.getDartsMap());
    }

    public static Object getCore(Class cls) {
        Darts darts = DARTS.get(cls);
        return darts == null ? null : darts.getDartsInstance();
    }
}
