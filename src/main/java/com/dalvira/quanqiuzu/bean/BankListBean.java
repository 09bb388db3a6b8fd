package com.dalvira.quanqiuzu.bean;

/**
 * A bank that a card can be bound to.
 */
public class BankListBean {

    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
