// Stand-in for the host app's MLog: logs to the console.
package com.yy.mobile.util.log;

public class MLog {

    public static boolean isLogLevelAboveDebug() {
        return true;
    }

    public static void debug(String tag, String msg, Object... args) {
        System.out.println("D/" + tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        System.out.println("I/" + tag + ": " + msg);
    }
}
