package com.dalvira.quanqiuzu.bean;

/**
 * An agreement; value is the URL of its page.
 */
public class ProtocolBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
