package com.dalvira.quanqiuzu.bean;

/**
 * An advertising image of the home banner; adImgUrl is a path on the shop host.
 */
public class BannerBean {

    private String adImgUrl;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }
}
