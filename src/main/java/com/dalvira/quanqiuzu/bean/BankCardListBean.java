/*
 * Holds one bound bank card with plain getters and setters and no logic of its own. The id is an
 * int and bankNo is kept as a string, so nothing here parses or masks the number.
 */
package com.dalvira.quanqiuzu.bean;

/**
 * A bank card bound by the user; defaultFlag 1 marks the default card.
 */
public class BankCardListBean {

    private int id;
    private String bankName;
    private String bankNo;
    private int defaultFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
