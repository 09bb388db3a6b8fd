/*
 * Plain data holder for a buyout order: three doubles, a date kept as an unparsed String, an int
 * count and an id, each reached only through its getter and setter.
 */
package com.dalvira.quanqiuzu.bean;

public class UserBuyOrderBean {

    /**
     * Unset numeric fields read as 0 and buyDate as null, so an amount of zero cannot be told
     * apart from a missing one here.
     */
    private double buyAmount;
    private double buy;
    private String buyDate;
    private int remainingPaymentTime;
    private int id;
    private double settlementAmount;

    public double getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public int getRemainingPaymentTime() {
        return remainingPaymentTime;
    }

    public void setRemainingPaymentTime(int remainingPaymentTime) {
        this.remainingPaymentTime = remainingPaymentTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }
}
