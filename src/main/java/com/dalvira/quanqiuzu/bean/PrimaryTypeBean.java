package com.dalvira.quanqiuzu.bean;

/**
 * A first-level product type shown as a home section; imgPath is the header image path on the shop
 * host.
 */
public class PrimaryTypeBean {

    private int id;
    private String name;
    private String imgPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
