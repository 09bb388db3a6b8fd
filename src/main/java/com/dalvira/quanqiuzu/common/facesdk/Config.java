package com.dalvira.quanqiuzu.common.facesdk;

/**
 * 人脸识别SDK的 license 配置, 初始化 FaceSDKManager 时使用
 */
public class Config {

    /**
     * 人脸识别 license 的ID
     */
    public static final String licenseID = "quanqiuzu-face-android";

    /**
     * 放在 assets 下的 license 文件名
     */
    public static final String licenseFileName = "idl-license.face-android";
}
