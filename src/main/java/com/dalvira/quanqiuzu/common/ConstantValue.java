/*
 * String keys for stored preferences; LoginManager uses ISLOGIN, TOKEN and USER_NAME as SPUtils
 * keys.
 */
package com.dalvira.quanqiuzu.common;

public class ConstantValue {
    /**
     * 是否第一次启动
     */
    public static final String ISFIRST_START = "isFirstStart";
    /**
     * 是否登录
     */
    public static final String ISLOGIN = "islogin";
    /**
     * token
     */
    public static final String TOKEN = "token";
    /**
     * 存储用户名
     */
    public static final String USER_NAME = "user_name";
}
