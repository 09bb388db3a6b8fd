/*
 * Carries one bill period's figures: period number, charge status, start and end time strings,
 * amounts, and overdue data. Every field is a primitive or a String with a plain getter and
 * setter, so unset numbers read as 0 and unset strings as null.
 */
package com.dalvira.quanqiuzu.bean;

public class BillDetailBean {

    private int periods;
    private int chargeStatus;
    private String beginTime;
    private String endTime;
    /**
     * Amounts are doubles with no rounding; format them before display.
     */
    private double initialAmount;
    private double paymentAmount;
    private double shouldCashPledge;
    private double freight;
    private double insuredAmount;
    /**
     * An int flag rather than a boolean; the class does not restrict it to 0 or 1.
     */
    private int isOverdue;
    /**
     * overdueDay and overdueAmount are stored independently of isOverdue; nothing here keeps the
     * three consistent.
     */
    private int overdueDay;
    private double overdueAmount;

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(double initialAmount) {
        this.initialAmount = initialAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getShouldCashPledge() {
        return shouldCashPledge;
    }

    public void setShouldCashPledge(double shouldCashPledge) {
        this.shouldCashPledge = shouldCashPledge;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(double insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(int overdueDay) {
        this.overdueDay = overdueDay;
    }

    /**
     * Returns the stored value unchanged; no calculation from overdueDay happens here.
     */
    public double getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }
}
