// Stand-in for the host app's task core: keeps the uid last queried for tail-light info instead of asking a server.
package com.yymobile.core.cavalier;

public class TaskCoreImpl implements ITaskCore {

    public Long taillightUid;

    @Override
    public void queryTaillightInfo(long uid) {
        taillightUid = uid;
    }

    @Override
    public void reSetTailLightInfo() {
        taillightUid = null;
    }
}
