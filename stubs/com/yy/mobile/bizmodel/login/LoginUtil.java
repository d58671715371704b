// Stand-in for the host app's sign-in: the uid the host logged in with, 0 when none.
package com.yy.mobile.bizmodel.login;

public class LoginUtil {

    private static volatile long uid;

    public static void login(long loginUid) {
        uid = loginUid;
    }

    public static long getUid() {
        return uid;
    }
}
