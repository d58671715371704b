// Stand-in for the host app's CoreApiManager: the apis the host registers, looked up by class.
package com.yy.mobile.ylink.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreApiManager {

    private static final CoreApiManager INSTANCE = new CoreApiManager();

    private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public <T> void registerApi(Class<T> cls, T api) {
        apis.put(cls, api);
    }

    public <T> T getApi(Class<T> cls) {
        return cls.cast(apis.get(cls));
    }
}
