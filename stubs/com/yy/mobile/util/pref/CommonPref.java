// Stand-in for the host app's CommonPref: an in-memory key-value store.
package com.yy.mobile.util.pref;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonPref {

    private static final CommonPref INSTANCE = new CommonPref();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static CommonPref instance() {
        return INSTANCE;
    }

    public String get(String key) {
        return values.get(key);
    }
}
