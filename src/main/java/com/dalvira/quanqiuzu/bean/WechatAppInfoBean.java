package com.dalvira.quanqiuzu.bean;

/**
 * WeChat data from the server: the app id, and after an authorisation the user's openid.
 */
public class WechatAppInfoBean {

    private String appid;
    private String openid;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
