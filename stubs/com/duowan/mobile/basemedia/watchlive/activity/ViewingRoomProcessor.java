// Stand-in for the host app's ViewingRoomProcessor: holds the scene of the room the host entered.
package com.duowan.mobile.basemedia.watchlive.activity;

import com.duowan.mobile.basemedia.watchlive.template.Scene;

public class ViewingRoomProcessor {

    private static final ViewingRoomProcessor INSTANCE = new ViewingRoomProcessor();

    private volatile Scene currentScene;

    public static ViewingRoomProcessor getInstance() {
        return INSTANCE;
    }

    public Scene getCurrentScene() {
        return currentScene;
    }

    public void setCurrentScene(Scene scene) {
        currentScene = scene;
    }
}
