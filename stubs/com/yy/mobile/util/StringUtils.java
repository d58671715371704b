// Stand-in for the host app's StringUtils.
package com.yy.mobile.util;

public class StringUtils {

    public static long safeParseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
