/*
 * getTotalCacheSize walks the internal cache dir and, when external storage is mounted, the
 * external one, sums file lengths recursively and formats the total. clearAllCache walks the same
 * two folders and deletes everything inside them. Both methods check whether external storage is
 * mounted on each call, so an unmounted card is skipped.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external cache dir).
 */
public class CleanAndCalculationCacheManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // Even when the card is mounted, getExternalCacheDir can return null, which getFolderSize
        // counts as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes the folder's contents, keeping the folder itself. */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // A null dir, or a listFiles failure that returns null, leaves nothing to do.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete does not remove a non-empty
                // folder.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A missing file counts 0, a file counts its length, and a folder counts the sum of its
        // children.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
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

    /** e.g. 0 gives "0K", 1536 gives "1.5KB", 3145728 gives "3MB". */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Totals under 1024 bytes, such as 1023, show as "0K".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return plain(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return plain(mb) + "MB";
        }
        return plain(gb) + "GB";
    }

    private static String plain(double value) {
        // Rounds half-up to two decimals and strips zeros, so 3.00 gives "3"; toPlainString keeps
        // 1000.00 as "1000" instead of "1E+3".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
