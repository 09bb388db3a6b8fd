/*
 * Measures and empties the app's internal cache folder and, only while external storage is
 * mounted, its external cache folder too. getFolderSize adds file lengths recursively, and
 * getFormatSize turns the byte total into a two-decimal text with a unit.
 */
package com.dalvira.quanqiuzu.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的计算与清除（内部缓存目录和外部缓存目录）
 */
public class DataCleanUtils {

    /**
     * 获取缓存大小，如 1.25MB
     */
    public static String getAppClearSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除缓存
     */
    public static void cleanApplicationData(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        if (isExternalMounted()) {
            FileUtils.deleteAllInDir(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A null folder, as getExternalCacheDir can return, or a missing one counts as 0, and a folder
     * whose listFiles gives null adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 格式化大小，保留两位小数
     */
    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Example: 1310720 bytes becomes 1280 KB and then 1.25 MB; the loop stops at GB, so larger
        // sizes stay in GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Below 1024 the raw count shows with no decimals, such as 512B.
        if (i == 0) {
            return size + units[0];
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
