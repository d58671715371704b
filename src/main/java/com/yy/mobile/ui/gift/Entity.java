/*
 * Gift data: a numeric gift type and the URL its effect resource comes from.
 */
package com.yy.mobile.ui.gift;

public class Entity {

    public Gift gift;

    public BigGiftInfo bigGiftInfo;

    public static class Gift {
        public int type;
    }

    public static class BigGiftInfo {
        public String mobileSvgUrl;
    }
}
