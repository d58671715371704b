// Stand-in for the host app's ICurtainPlay: an item of the host's effect queue.
package com.yy.mobile.ui.curtain;

import android.widget.FrameLayout;

public interface ICurtainPlay {

    int playOnLevelNumber();

    boolean canPlay();

    void startPlay(FrameLayout container);

    int maxPlayTime();

    int selfPriority();

    default void endPlay() {
    }
}
