/*
 * Holds one orderManageId value, 0 until set, with a plain getter and setter.
 */
package com.dalvira.quanqiuzu.bean;

public class InsertOrderManageBean {

    private int orderManageId;

    public int getOrderManageId() {
        return orderManageId;
    }

    public void setOrderManageId(int orderManageId) {
        this.orderManageId = orderManageId;
    }
}
