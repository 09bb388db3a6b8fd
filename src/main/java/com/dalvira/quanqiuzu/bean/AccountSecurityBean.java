package com.dalvira.quanqiuzu.bean;

/**
 * Account security answer of accountSecurity: real name, ID card and phone as the server shows
 * them, and whether an Alipay or WeChat account is bound.
 */
public class AccountSecurityBean {

    private String realName;
    private String idCard;
    private String phone;
    private boolean aliKey;
    private boolean wxKey;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isAliKey() {
        return aliKey;
    }

    public void setAliKey(boolean aliKey) {
        this.aliKey = aliKey;
    }

    public boolean isWxKey() {
        return wxKey;
    }

    public void setWxKey(boolean wxKey) {
        this.wxKey = wxKey;
    }
}
