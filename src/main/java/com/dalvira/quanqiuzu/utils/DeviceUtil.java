/*
 * Returns three android.os.Build values as they are: the release string, the manufacturer and the
 * model.
 */
package com.dalvira.quanqiuzu.utils;

import android.os.Build;

/**
 * 设备信息工具
 */
public class DeviceUtil {

    /**
     * 系统版本号，如 10
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备厂商
     */
    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    /**
     * 设备型号
     */
    public static String getBuildBrandModel() {
        return Build.MODEL;
    }
}
