/*
 * The full class name is needed because this class has the same simple name FileUtils.
 */
package com.dalvira.quanqiuzu.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除目录下的文件（不删除子目录和目录本身）
     */
    public static void deleteFilesByDirectory(File directory) {
        com.blankj.utilcode.util.FileUtils.deleteFilesInDir(directory);
    }
}
