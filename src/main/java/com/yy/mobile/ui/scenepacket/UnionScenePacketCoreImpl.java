/*
 * Empty implementation of IUnionScenePacketCore that declares no members of its own.
 */
package com.yy.mobile.ui.scenepacket;

public class UnionScenePacketCoreImpl implements IUnionScenePacketCore {
}
