/*
 * Empty interface with no members, implemented here by UnionScenePacketCoreImpl.
 */
package com.yy.mobile.ui.scenepacket;

public interface IUnionScenePacketCore {
}
