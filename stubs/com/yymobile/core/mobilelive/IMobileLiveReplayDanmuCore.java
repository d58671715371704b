// Stand-in for the host app's IMobileLiveReplayDanmuCore: an empty core interface.
package com.yymobile.core.mobilelive;

public interface IMobileLiveReplayDanmuCore {
}
