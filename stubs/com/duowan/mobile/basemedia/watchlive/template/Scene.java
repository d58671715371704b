// Stand-in for the host app's Scene: the kind of room the host entered.
package com.duowan.mobile.basemedia.watchlive.template;

public enum Scene {
    ENTERTAINMENT
}
