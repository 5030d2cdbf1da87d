/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize sums both
 * trees with getFolderSize and formats the byte count through getFormatSize. clearAllCache empties
 * both trees with deleteContents but keeps the two folders themselves. The external folder is
 * skipped whenever the Context reports none.
 */
package com.sysato.labapp.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            size += getFolderSize(externalCache);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            deleteContents(externalCache);
        }
    }

    /**
     * Recursive byte total: a null or missing file counts 0, a file its length, and a folder the
     * sum of its children. A folder whose listFiles returns null counts 0.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty folder; a failed
            // delete is ignored and the loop carries on.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as "512B", "1.50KB", "2.25MB", "1.00GB", "3.00TB".
     */
    public static String getFormatSize(double size) {
        if (size < 1024) {
            // Negative sizes print as 0B.
            return (long) Math.max(0, size) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        int unit = 0;
        // Divides once per unit and stops at TB: 5000000 bytes gives 4882.8 KB, then 4.77 MB, so
        // "4.77MB"; anything larger than TB stays in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
