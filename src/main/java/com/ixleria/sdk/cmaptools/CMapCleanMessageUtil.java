/*
 * Deletes everything inside the app's internal cache directory, and also inside its external cache
 * directory when external storage is mounted. Both directories themselves are kept. Each tree is
 * walked depth first.
 */
package com.ixleria.sdk.cmaptools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Empties the app's cache folders (internal and, when mounted, external) before a map is shown.
 */
public class CMapCleanMessageUtil {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a path that is missing, is not a directory or cannot be read.
        // Those cases, and a null dir, end here without error.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied before its own delete, because File.delete fails on a
                // non-empty directory. Any failed delete is ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
