/*
 * Hides the soft keyboard of the given activity through the blankj KeyboardUtils library.
 */
package com.dalvira.quanqiuzu.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
