package com.dalvira.quanqiuzu.bean;

/**
 * A login type the server offers, such as 支付宝 or 微信.
 */
public class LoginTypeBean {

    private int id;
    private String loginType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
