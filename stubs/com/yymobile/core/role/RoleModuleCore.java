// Stand-in for the host app's RoleModuleCore: an empty core interface.
package com.yymobile.core.role;

public interface RoleModuleCore {
}
