// Stand-in for the host app's IPkCore: an empty core interface.
package com.yy.mobile.liveapi.pk;

public interface IPkCore {
}
