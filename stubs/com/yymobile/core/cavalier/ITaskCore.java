// Stand-in for the host app's ITaskCore: the tail-light (magic tail) core.
package com.yymobile.core.cavalier;

public interface ITaskCore {

    void queryTaillightInfo(long uid);

    void reSetTailLightInfo();
}
