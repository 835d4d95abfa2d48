package com.jalvotia.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on the external storage: <storage>/jalvotia and its sub folders, made when
 * first asked for.
 */
public class FileUtils {

    private static final String ROOT_NAME = "jalvotia";

    public static File getRootDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getRootPath() {
        return getRootDir().getAbsolutePath();
    }

    private static File getDir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir() {
        return getDir("cache");
    }

    public static File getImageDir() {
        return getDir("image");
    }

    /**
     * A file in the sub folder subDir of the root; the folder is made, the file is not.
     */
    public static File getFile(String subDir, String name) {
        return new File(getDir(subDir), name);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
