package com.dalvira.quanqiuzu.bean;

/**
 * A pay type: id 1 bank card, 2 Alipay, 3 WeChat; icon is a path on the rental host.
 */
public class PaymentMethodBean {

    private int id;
    private String name;
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
