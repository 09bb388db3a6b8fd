/*
 * Holds one instalment row with plain accessors: periods is its number in the plan, billAmount its
 * amount, chargeStatus its payment flag.
 */
package com.dalvira.quanqiuzu.bean;

/**
 * One instalment of an order; chargeStatus 1 means paid.
 */
public class OrderDetailBean {

    private int periods;
    /**
     * A double here, while the order summary bean keeps its amounts as strings.
     */
    private double billAmount;
    private int chargeStatus;

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }
}
