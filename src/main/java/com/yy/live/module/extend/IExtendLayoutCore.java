/*
 * Empty interface with no members, implemented here by ExtendLayoutCoreImpl.
 */
package com.yy.live.module.extend;

public interface IExtendLayoutCore {
}
