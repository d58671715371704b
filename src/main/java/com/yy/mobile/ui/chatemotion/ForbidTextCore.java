/*
 * Empty interface, implemented by ViewingRoomForbidTextBroadcastProxy.DefaultForbidText.
 */
package com.yy.mobile.ui.chatemotion;

public interface ForbidTextCore {
}
