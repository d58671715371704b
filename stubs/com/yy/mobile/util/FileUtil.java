// Stand-in for the host app's FileUtil.
package com.yy.mobile.util;

import java.io.File;

public class FileUtil {

    public static void removeDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
