// Stand-in for the host app's IRnFragmentCore: an empty core interface.
package com.yymobile.core.rn;

public interface IRnFragmentCore {
}
