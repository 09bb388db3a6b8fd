/*
 * Holds the seven WeChat payment parameters as strings, with getters and setters only; every value
 * is carried as given, and none is computed or checked here.
 */
package com.dalvira.quanqiuzu.bean;

/**
 * WeChat payment parameters read from the data of a pay answer. pack_age carries the package value
 * (package is a Java keyword).
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The field name differs from the key package, so whatever fills this bean must map package to
     * pack_age; a plain name match leaves it null.
     */
    private String pack_age;
    private String noncestr;
    /**
     * Kept as a string, so no number conversion happens here.
     */
    private String timestamp;
    /**
     * Stored as received; nothing here recomputes or checks it.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPack_age() {
        return pack_age;
    }

    public void setPack_age(String pack_age) {
        this.pack_age = pack_age;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
