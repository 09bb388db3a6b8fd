package com.dalvira.quanqiuzu.bean;

/**
 * Answer of isCertification: the flags isAuthSm (real name), isAuthLxr (emergency contacts) and
 * hasBank (bank card), each 1 when done, with the user's name, ID card and user name.
 */
public class CertificationBean {

    private int isAuthSm;
    private int isAuthLxr;
    private int hasBank;
    private String realName;
    private String idCard;
    private String userName;

    public int getIsAuthSm() {
        return isAuthSm;
    }

    public void setIsAuthSm(int isAuthSm) {
        this.isAuthSm = isAuthSm;
    }

    public int getIsAuthLxr() {
        return isAuthLxr;
    }

    public void setIsAuthLxr(int isAuthLxr) {
        this.isAuthLxr = isAuthLxr;
    }

    public int getHasBank() {
        return hasBank;
    }

    public void setHasBank(int hasBank) {
        this.hasBank = hasBank;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
