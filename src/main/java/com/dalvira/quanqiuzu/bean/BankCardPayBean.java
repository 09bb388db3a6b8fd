/*
 * Holds a bank-card payment result: a status code plus one order-detail record with instalment
 * periods, timestamps and amounts. Both classes are plain mutable holders with paired getters and
 * setters and no checks, so whatever a caller stores is returned as is. Many nested fields are
 * typed Object, so readers must check and cast them before use.
 */
package com.dalvira.quanqiuzu.bean;

public class BankCardPayBean {

    /**
     * Null until setOrderDetail is called; callers of getOrderDetail must handle that case.
     */
    private OrderDetailBean orderDetail;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int status;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without a BankCardPayBean instance and set onto
     * one later.
     */
    public static class OrderDetailBean {

        /**
         * Object-typed fields accept any value, including null, a String, a number or a map, and
         * the getters return it unchanged.
         */
        private Object page;
        private Object ip;
        private int id;
        private int orderManageId;
        /**
         * Times are kept as raw strings here; no parsing or format check happens in this class.
         */
        private String creationTime;
        private Object beginTime;
        private Object endTime;
        private int chargeStatus;
        private int status;
        private int periods;
        private int leaseTerm;
        private String estimatePaymentTime;
        private Object actualPaymentTime;
        private Object userPayTypeId;
        /**
         * Amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round before
         * displaying or comparing.
         */
        private double initialAmount;
        private double billAmount;
        private double paymentAmount;
        private double buyFrontAmount;
        private double refundAmount;
        private double overdueAmountPaid;
        private int deductionsNumber;
        private String orderDetailNumber;
        private Object orderManage;
        private Object orderChargeInfo;
        private Object userId;
        private Object orderNumber;
        private Object maxPeriods;
        private Object shouldCashPledge;
        private Object freight;
        private Object insuredAmount;
        private Object isBuy;
        /**
         * An int, unlike the Object-typed fields around it, so an absent value reads as 0.
         */
        private int remainingPaymentTime;
        private Object isOverdue;
        private Object overdueAmount;
        private Object transactionAmount;

        /**
         * Each accessor pair reads or replaces exactly one field, with no side effects on any
         * other field.
         */
        public Object getPage() {
            return page;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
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

        public Object getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Object beginTime) {
            this.beginTime = beginTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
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

        public String getEstimatePaymentTime() {
            return estimatePaymentTime;
        }

        public void setEstimatePaymentTime(String estimatePaymentTime) {
            this.estimatePaymentTime = estimatePaymentTime;
        }

        /**
         * Returns the Object as stored; a caller expecting a time string must check its type
         * first.
         */
        public Object getActualPaymentTime() {
            return actualPaymentTime;
        }

        public void setActualPaymentTime(Object actualPaymentTime) {
            this.actualPaymentTime = actualPaymentTime;
        }

        public Object getUserPayTypeId() {
            return userPayTypeId;
        }

        public void setUserPayTypeId(Object userPayTypeId) {
            this.userPayTypeId = userPayTypeId;
        }

        /**
         * The amount getters return the stored double directly, with no rounding or currency
         * handling.
         */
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

        public double getOverdueAmountPaid() {
            return overdueAmountPaid;
        }

        public void setOverdueAmountPaid(double overdueAmountPaid) {
            this.overdueAmountPaid = overdueAmountPaid;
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

        /**
         * The linked order is stored as an untyped Object, not as a nested bean, so its fields can
         * be reached only by casting.
         */
        public Object getOrderManage() {
            return orderManage;
        }

        public void setOrderManage(Object orderManage) {
            this.orderManage = orderManage;
        }

        public Object getOrderChargeInfo() {
            return orderChargeInfo;
        }

        public void setOrderChargeInfo(Object orderChargeInfo) {
            this.orderChargeInfo = orderChargeInfo;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Object orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Object getShouldCashPledge() {
            return shouldCashPledge;
        }

        public void setShouldCashPledge(Object shouldCashPledge) {
            this.shouldCashPledge = shouldCashPledge;
        }

        public Object getFreight() {
            return freight;
        }

        public void setFreight(Object freight) {
            this.freight = freight;
        }

        public Object getInsuredAmount() {
            return insuredAmount;
        }

        public void setInsuredAmount(Object insuredAmount) {
            this.insuredAmount = insuredAmount;
        }

        /**
         * Unlike periods and leaseTerm, maxPeriods is an Object, so numeric use needs a type check
         * and a conversion first.
         */
        public Object getMaxPeriods() {
            return maxPeriods;
        }

        public void setMaxPeriods(Object maxPeriods) {
            this.maxPeriods = maxPeriods;
        }

        public Object getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(Object isBuy) {
            this.isBuy = isBuy;
        }

        /**
         * Returns 0 when the field was never set.
         */
        public int getRemainingPaymentTime() {
            return remainingPaymentTime;
        }

        public void setRemainingPaymentTime(int remainingPaymentTime) {
            this.remainingPaymentTime = remainingPaymentTime;
        }

        /**
         * isOverdue is an Object rather than a boolean, so a null, a number or a flag string could
         * each come back from here.
         */
        public Object getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(Object isOverdue) {
            this.isOverdue = isOverdue;
        }

        public Object getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(Object overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        /**
         * Last accessor pair; like the other Object getters, it does no conversion.
         */
        public Object getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Object transactionAmount) {
            this.transactionAmount = transactionAmount;
        }
    }
}
