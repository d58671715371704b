// Stand-in for the host app's ILivePluginCore: an empty core interface.
package com.yymobile.core.mobilelive;

public interface ILivePluginCore {
}
