package com.dalvira.quanqiuzu.bean;

/**
 * Answer of isEnshrine; data is true when the user has the product among the favourites.
 */
public class EnshrineBean {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
