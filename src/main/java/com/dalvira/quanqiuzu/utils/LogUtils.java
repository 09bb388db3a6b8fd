/*
 * i logs at info level under the caller's tag; d logs at debug under TAG.
 */
package com.dalvira.quanqiuzu.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "quanqiuzu";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
