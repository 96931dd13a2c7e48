/*
 * GetTotalCacheSize sums both cache directories recursively and formats the total in the largest
 * fitting unit; clearAllCache empties both. A null or missing directory counts as zero and is
 * skipped, which covers an unavailable external cache.
 */
package com.zt.zeta.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Measures and empties the app's cache folders (internal and external).
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. So 1536 bytes gives
        // "1.5KB", 0 gives "0B", and 5 TB stays in GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new DecimalFormat("0.#").format(value) + units[i];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file ends the recursion with its own length; a directory adds up its children.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteContents(child);
            // Deletes only after the recursive call, because File.delete fails on a non-empty
            // directory. The cache directories themselves are kept.
            child.delete();
        }
    }
}
