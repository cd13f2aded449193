// Stand-in for com.zzti.fengyongge.imagepicker.util.FileUtils (fengyongge imagepicker).
package com.zzti.fengyongge.imagepicker.util;

import java.io.File;

public class FileUtils {
    /** Deletes the file, or the folder with everything in it; true when nothing is left. */
    public static boolean DeleteFolder(String path) {
        if (path == null) return false;
        File file = new File(path);
        if (!file.exists()) return false;
        return delete(file);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }
}
