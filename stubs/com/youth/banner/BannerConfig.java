/*
 * Stand-in for banner 1.4.x, which no registry serves: the banner style constants the app uses.
 */
package com.youth.banner;

public class BannerConfig {

    /**
     * 不显示指示器（默认样式显示圆点指示器）
     */
    public static final int NOT_INDICATOR = 0;
}
