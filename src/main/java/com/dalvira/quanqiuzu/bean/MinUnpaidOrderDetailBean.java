/*
 * Holds one order-detail record: ids, period and lease numbers, time strings, amounts and order
 * references. It mirrors BankCardPayBean.OrderDetailBean in field names, but types most of that
 * class's Object fields as String and makes isBuy an int. It also has no overdue, deposit, freight
 * or insured fields. Getters and setters only store and return values, with no checks.
 */
package com.dalvira.quanqiuzu.bean;

public class MinUnpaidOrderDetailBean {

    /**
     * String rather than Object here, so callers can read these values without casting; unset ones
     * are null.
     */
    private String page;
    private String ip;
    /**
     * Unset int fields read as 0, so an id of 0 cannot be told apart from a missing one.
     */
    private int id;
    private int orderManageId;
    private String creationTime;
    /**
     * Begin and end times stay unparsed strings; no format is checked.
     */
    private String beginTime;
    private String endTime;
    private int chargeStatus;
    private int status;
    private int periods;
    private int leaseTerm;
    private String estimatePaymentTime;
    private String actualPaymentTime;
    private String userPayTypeId;
    /**
     * Amounts are doubles without rounding; round or format them before showing or comparing.
     */
    private double initialAmount;
    private double billAmount;
    private double paymentAmount;
    private double buyFrontAmount;
    private double refundAmount;
    private int deductionsNumber;
    private String orderDetailNumber;
    /**
     * Order references are plain strings here, not nested objects.
     */
    private String orderManage;
    private String orderChargeInfo;
    private String userId;
    private String orderNumber;
    private String maxPeriods;
    /**
     * An int here, while the other order-detail class stores isBuy as an Object.
     */
    private int isBuy;
    /**
     * An int that reads 0 when unset.
     */
    private int remainingPaymentTime;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderManageId() {
        return orderManageId;
    }

    public void setOrderManageId(int orderManageId) {
        this.orderManageId = orderManageId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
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

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public int getLeaseTerm() {
        return leaseTerm;
    }

    public void setLeaseTerm(int leaseTerm) {
        this.leaseTerm = leaseTerm;
    }

    /**
     * Returns the estimate time string as stored, possibly null.
     */
    public String getEstimatePaymentTime() {
        return estimatePaymentTime;
    }

    public void setEstimatePaymentTime(String estimatePaymentTime) {
        this.estimatePaymentTime = estimatePaymentTime;
    }

    public String getActualPaymentTime() {
        return actualPaymentTime;
    }

    public void setActualPaymentTime(String actualPaymentTime) {
        this.actualPaymentTime = actualPaymentTime;
    }

    public String getUserPayTypeId() {
        return userPayTypeId;
    }

    public void setUserPayTypeId(String userPayTypeId) {
        this.userPayTypeId = userPayTypeId;
    }

    public double getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(double initialAmount) {
        this.initialAmount = initialAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * No relation between billAmount and paymentAmount is enforced; each setter changes only its
     * own field.
     */
    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getBuyFrontAmount() {
        return buyFrontAmount;
    }

    public void setBuyFrontAmount(double buyFrontAmount) {
        this.buyFrontAmount = buyFrontAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getDeductionsNumber() {
        return deductionsNumber;
    }

    public void setDeductionsNumber(int deductionsNumber) {
        this.deductionsNumber = deductionsNumber;
    }

    public String getOrderDetailNumber() {
        return orderDetailNumber;
    }

    public void setOrderDetailNumber(String orderDetailNumber) {
        this.orderDetailNumber = orderDetailNumber;
    }

    public String getOrderManage() {
        return orderManage;
    }

    public void setOrderManage(String orderManage) {
        this.orderManage = orderManage;
    }

    public String getOrderChargeInfo() {
        return orderChargeInfo;
    }

    public void setOrderChargeInfo(String orderChargeInfo) {
        this.orderChargeInfo = orderChargeInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * maxPeriods is a String, so numeric use needs parsing, and Integer.parseInt throws
     * NumberFormatException on non-numeric text or null.
     */
    public String getMaxPeriods() {
        return maxPeriods;
    }

    public void setMaxPeriods(String maxPeriods) {
        this.maxPeriods = maxPeriods;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getRemainingPaymentTime() {
        return remainingPaymentTime;
    }

    /**
     * Last setter; like the rest, it overwrites the field with no validation.
     */
    public void setRemainingPaymentTime(int remainingPaymentTime) {
        this.remainingPaymentTime = remainingPaymentTime;
    }

}
