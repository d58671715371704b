// Stand-in for the host app's BasicConfig: the directory the host gives for gift effects.
package com.yy.mobile.config;

public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    public volatile String bigGiftEffectDir;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }
}
