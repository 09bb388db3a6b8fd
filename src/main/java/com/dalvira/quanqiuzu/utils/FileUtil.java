/*
 * Maps isFront to one of two fixed photo file names in the app's private files folder.
 */
package com.dalvira.quanqiuzu.utils;

import android.content.Context;

import java.io.File;

/**
 * 身份证拍照文件
 */
public class FileUtil {

    /**
     * 身份证正面或反面照片的保存文件（应用私有目录）
     */
    public static File getSaveFile(Context context, boolean isFront) {
        return new File(context.getFilesDir(), isFront ? "pic_front.jpg" : "pic_back.jpg");
    }
}
