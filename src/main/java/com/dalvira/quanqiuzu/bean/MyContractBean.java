package com.dalvira.quanqiuzu.bean;

/**
 * A signed contract; path is the PDF's path on the contract host.
 */
public class MyContractBean {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
