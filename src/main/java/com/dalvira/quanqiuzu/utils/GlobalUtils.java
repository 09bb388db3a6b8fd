package com.dalvira.quanqiuzu.utils;

import com.blankj.utilcode.util.ColorUtils;

/**
 * 全局工具
 */
public class GlobalUtils {

    /**
     * 给颜色资源设置透明度
     *
     * @param colorRes 颜色资源 id
     * @param alpha    透明度 0~255
     * @return 带透明度的颜色值
     */
    public static int setAlpha(int colorRes, int alpha) {
        return ColorUtils.setAlphaComponent(ColorUtils.getColor(colorRes), alpha);
    }
}
