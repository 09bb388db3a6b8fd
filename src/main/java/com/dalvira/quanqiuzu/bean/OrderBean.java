/*
 * Holds one order record as plain fields, together with five nested static record types for a
 * product, a repository entry, a return address, a repayment way and a user authorization, and
 * makes all six classes Parcelable. That lets a whole order, nested records included, be flattened
 * into an Android Parcel (for example inside a Bundle) and rebuilt. Getters and setters only store
 * and return fields; no method here validates, converts or derives a value.
 * OrderBean.writeToParcel writes its scalar fields in declaration order and passes each nested
 * bean to writeParcelable, which runs that bean's own writeToParcel. The Parcel constructor reads
 * everything back in the same sequence, finding each nested type's CREATOR through its class
 * loader, so in every class the write list and the read list must name the same fields, with the
 * same Parcel type, in the same order.
 */
package com.dalvira.quanqiuzu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each field is private and reached only through a getter and setter pair. Primitive fields start
 * at 0 and reference fields at null until a setter or the Parcel constructor assigns them. The
 * public no-arg constructor and the Parcel constructor are the only two ways an instance is made
 * in this file.
 */
public class OrderBean implements Parcelable {

    /**
     * String that is written first and read first. Each of the five nested beans also begins with
     * page and ip, so every parcel produced in this file opens with these two strings.
     */
    private String page;
    private String ip;
    /**
     * Order id is an int here, while every nested bean keeps its own id as a String, so comparing
     * getId() with a nested getId() needs a conversion on one side. Because it is a primitive, an
     * order that never had its id set parcels as 0, and the receiver cannot tell that apart from a
     * real id of 0.
     */
    private int id;
    private int userId;
    private String realName;
    private String expressNumber;
    private String imei;
    private String deliveryTime;
    private String orderNumber;
    /**
     * productId and productRepositoryId are int copies of ids that the nested product and
     * productRepository beans also carry, as Strings. Nothing in this class keeps them in step:
     * setProductId does not touch product, and setProduct does not update productId.
     */
    private int productId;
    private int productRepositoryId;
    /**
     * Money amounts in this class are doubles, so decimal values are not held exactly, and sums
     * that callers build from them can drift; for example 0.1 + 0.2 evaluates to
     * 0.30000000000000004. Each one crosses the Parcel as an 8-byte writeDouble/readDouble pair.
     */
    private double leaseMoneySum;
    private double eachPhaseMoney;
    /**
     * Count kept as an int, next to the per-phase and last-phase amounts. No method multiplies or
     * checks these three values against leaseMoneySum, so any relation between them rests entirely
     * with whoever sets them.
     */
    private int periodsSum;
    private double lastPhaseMoney;
    private int productNumber;
    private double reductionCashPledge;
    private double cashPledge;
    private double shouldCashPledge;
    private double handCashPledge;
    private double quota;
    private double freezeCashPledge;
    /**
     * Flag held as an int rather than a boolean. The class gives no meaning to particular values
     * and never range-checks them; any int, including negatives, is stored and parceled unchanged
     * with writeInt.
     */
    private int isUnfreeze;
    private double unfreezeCashPledge;
    private double retiredAmountSum;
    private String unfreezeRemarks;
    private double freight;
    private double insuredAmount;
    private String creationTime;
    private String beginTime;
    private String endTime;
    /**
     * onlyBuy and isBuy are int flags, and buy is a double amount; ProductRepositoryBean carries
     * its own buy and isBuy with the same Java types, but neither class copies from the other.
     */
    private int onlyBuy;
    private int isBuy;
    private double buy;
    private String buyTime;
    private String verifyUserName;
    private int verifyStatus;
    private String verifyTime;
    private String verifyRemark;
    private String completeTime;
    /**
     * Unlike the int flags such as isBuy, isOverdue and deleteFlag, this flag and isRenewal are
     * Strings. They can therefore be null, and they go through writeString/readString rather than
     * writeInt/readInt.
     */
    private String isCredit;
    private String verifySysStatus;
    private String verifySysDate;
    private String verifySysRemark;
    /**
     * Status code as an int. No constants or checks for its values exist here, so an out-of-range
     * code is stored and parceled just like a valid one.
     */
    private int orderStatus;
    private String gpsAdds;
    private String gpsAddsName;
    private String isRenewal;
    private String renewalTime;
    private String renewalNumber;
    private int deleteFlag;
    private int isOverdue;
    /**
     * Stored as a String even though overdueAmount beside it is a double. Any arithmetic on it
     * needs parsing first, and Integer.parseInt throws on null or non-numeric text.
     */
    private String overdueDay;
    private double overdueAmount;
    private String expressName;
    private String expressPhone;
    private String expressAdds;
    /**
     * termOfLease (String) and leaseTerm (int) are separate fields with no link between them.
     * Setting one leaves the other as it was, so they can disagree after partial updates.
     */
    private String termOfLease;
    private int leaseTerm;
    private int deductionMethod;
    private String remarks;
    private double settlementAmount;
    private String leaseDeliveryAdds;
    private String expressNumberReturn;
    private String leaseReturnAddsId;
    private String userNote;
    /**
     * int here, whereas ProductBean.repaymentWayId is a String. The nested productRepaymentWay
     * bean also has a String id, and no method checks that the two match.
     */
    private int repaymentWayId;
    /**
     * double here, but ProductRepositoryBean.officialPrice is a String. Moving a value between
     * them takes a parse in one direction and a format in the other.
     */
    private double officialPrice;
    private String parts;
    private String imagePath;
    /**
     * The five nested beans may each be null. writeParcelable writes a null marker in that case
     * and readParcelable returns null, so an order without, say, a return address survives the
     * round trip with that field still null.
     */
    private ProductBean product;
    private ProductRepositoryBean productRepository;
    private LeaseReturnAddsBean leaseReturnAdds;
    private ProductRepaymentWayBean productRepaymentWay;
    private UserAuthorizationBean userAuthorization;
    /**
     * searchBeginTime and searchEndTime are written after all five nested beans. Their positions
     * in the parcel therefore depend on each nested bean reading back exactly what it wrote.
     */
    private String searchBeginTime;
    private String searchEndTime;
    /**
     * Last value in both writeToParcel and the Parcel constructor. A new field appended to the
     * class must be added after it in both places, in the same order, or it will not be parceled.
     */
    private int lastPhaseStatus;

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductRepositoryId() {
        return productRepositoryId;
    }

    public void setProductRepositoryId(int productRepositoryId) {
        this.productRepositoryId = productRepositoryId;
    }

    public double getLeaseMoneySum() {
        return leaseMoneySum;
    }

    public void setLeaseMoneySum(double leaseMoneySum) {
        this.leaseMoneySum = leaseMoneySum;
    }

    public double getEachPhaseMoney() {
        return eachPhaseMoney;
    }

    public void setEachPhaseMoney(double eachPhaseMoney) {
        this.eachPhaseMoney = eachPhaseMoney;
    }

    public int getPeriodsSum() {
        return periodsSum;
    }

    public void setPeriodsSum(int periodsSum) {
        this.periodsSum = periodsSum;
    }

    public double getLastPhaseMoney() {
        return lastPhaseMoney;
    }

    public void setLastPhaseMoney(double lastPhaseMoney) {
        this.lastPhaseMoney = lastPhaseMoney;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public double getReductionCashPledge() {
        return reductionCashPledge;
    }

    public void setReductionCashPledge(double reductionCashPledge) {
        this.reductionCashPledge = reductionCashPledge;
    }

    public double getCashPledge() {
        return cashPledge;
    }

    public void setCashPledge(double cashPledge) {
        this.cashPledge = cashPledge;
    }

    public double getShouldCashPledge() {
        return shouldCashPledge;
    }

    public void setShouldCashPledge(double shouldCashPledge) {
        this.shouldCashPledge = shouldCashPledge;
    }

    public double getHandCashPledge() {
        return handCashPledge;
    }

    public void setHandCashPledge(double handCashPledge) {
        this.handCashPledge = handCashPledge;
    }

    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public double getFreezeCashPledge() {
        return freezeCashPledge;
    }

    public void setFreezeCashPledge(double freezeCashPledge) {
        this.freezeCashPledge = freezeCashPledge;
    }

    public int getIsUnfreeze() {
        return isUnfreeze;
    }

    public void setIsUnfreeze(int isUnfreeze) {
        this.isUnfreeze = isUnfreeze;
    }

    public double getUnfreezeCashPledge() {
        return unfreezeCashPledge;
    }

    public void setUnfreezeCashPledge(double unfreezeCashPledge) {
        this.unfreezeCashPledge = unfreezeCashPledge;
    }

    public double getRetiredAmountSum() {
        return retiredAmountSum;
    }

    public void setRetiredAmountSum(double retiredAmountSum) {
        this.retiredAmountSum = retiredAmountSum;
    }

    public String getUnfreezeRemarks() {
        return unfreezeRemarks;
    }

    public void setUnfreezeRemarks(String unfreezeRemarks) {
        this.unfreezeRemarks = unfreezeRemarks;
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

    public int getOnlyBuy() {
        return onlyBuy;
    }

    public void setOnlyBuy(int onlyBuy) {
        this.onlyBuy = onlyBuy;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getVerifyUserName() {
        return verifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        this.verifyUserName = verifyUserName;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }

    public String getVerifySysStatus() {
        return verifySysStatus;
    }

    public void setVerifySysStatus(String verifySysStatus) {
        this.verifySysStatus = verifySysStatus;
    }

    public String getVerifySysDate() {
        return verifySysDate;
    }

    public void setVerifySysDate(String verifySysDate) {
        this.verifySysDate = verifySysDate;
    }

    public String getVerifySysRemark() {
        return verifySysRemark;
    }

    public void setVerifySysRemark(String verifySysRemark) {
        this.verifySysRemark = verifySysRemark;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGpsAdds() {
        return gpsAdds;
    }

    public void setGpsAdds(String gpsAdds) {
        this.gpsAdds = gpsAdds;
    }

    public String getGpsAddsName() {
        return gpsAddsName;
    }

    public void setGpsAddsName(String gpsAddsName) {
        this.gpsAddsName = gpsAddsName;
    }

    public String getIsRenewal() {
        return isRenewal;
    }

    public void setIsRenewal(String isRenewal) {
        this.isRenewal = isRenewal;
    }

    public String getRenewalTime() {
        return renewalTime;
    }

    public void setRenewalTime(String renewalTime) {
        this.renewalTime = renewalTime;
    }

    public String getRenewalNumber() {
        return renewalNumber;
    }

    public void setRenewalNumber(String renewalNumber) {
        this.renewalNumber = renewalNumber;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public double getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getExpressAdds() {
        return expressAdds;
    }

    public void setExpressAdds(String expressAdds) {
        this.expressAdds = expressAdds;
    }

    public String getTermOfLease() {
        return termOfLease;
    }

    public void setTermOfLease(String termOfLease) {
        this.termOfLease = termOfLease;
    }

    public int getLeaseTerm() {
        return leaseTerm;
    }

    public void setLeaseTerm(int leaseTerm) {
        this.leaseTerm = leaseTerm;
    }

    public int getDeductionMethod() {
        return deductionMethod;
    }

    public void setDeductionMethod(int deductionMethod) {
        this.deductionMethod = deductionMethod;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getLeaseDeliveryAdds() {
        return leaseDeliveryAdds;
    }

    public void setLeaseDeliveryAdds(String leaseDeliveryAdds) {
        this.leaseDeliveryAdds = leaseDeliveryAdds;
    }

    public String getExpressNumberReturn() {
        return expressNumberReturn;
    }

    public void setExpressNumberReturn(String expressNumberReturn) {
        this.expressNumberReturn = expressNumberReturn;
    }

    public String getLeaseReturnAddsId() {
        return leaseReturnAddsId;
    }

    public void setLeaseReturnAddsId(String leaseReturnAddsId) {
        this.leaseReturnAddsId = leaseReturnAddsId;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public int getRepaymentWayId() {
        return repaymentWayId;
    }

    public void setRepaymentWayId(int repaymentWayId) {
        this.repaymentWayId = repaymentWayId;
    }

    public double getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(double officialPrice) {
        this.officialPrice = officialPrice;
    }

    public String getParts() {
        return parts;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns the held reference itself, not a copy, so changes made through the returned bean
     * show up in this order and in any later parcel written from it.
     */
    public ProductBean getProduct() {
        return product;
    }

    /**
     * Stores the reference passed in, null included; later changes the caller makes to that bean
     * are seen by this order.
     */
    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public ProductRepositoryBean getProductRepository() {
        return productRepository;
    }

    public void setProductRepository(ProductRepositoryBean productRepository) {
        this.productRepository = productRepository;
    }

    public LeaseReturnAddsBean getLeaseReturnAdds() {
        return leaseReturnAdds;
    }

    public void setLeaseReturnAdds(LeaseReturnAddsBean leaseReturnAdds) {
        this.leaseReturnAdds = leaseReturnAdds;
    }

    public ProductRepaymentWayBean getProductRepaymentWay() {
        return productRepaymentWay;
    }

    public void setProductRepaymentWay(ProductRepaymentWayBean productRepaymentWay) {
        this.productRepaymentWay = productRepaymentWay;
    }

    public UserAuthorizationBean getUserAuthorization() {
        return userAuthorization;
    }

    public void setUserAuthorization(UserAuthorizationBean userAuthorization) {
        this.userAuthorization = userAuthorization;
    }

    public String getSearchBeginTime() {
        return searchBeginTime;
    }

    public void setSearchBeginTime(String searchBeginTime) {
        this.searchBeginTime = searchBeginTime;
    }

    public String getSearchEndTime() {
        return searchEndTime;
    }

    public void setSearchEndTime(String searchEndTime) {
        this.searchEndTime = searchEndTime;
    }

    public int getLastPhaseStatus() {
        return lastPhaseStatus;
    }

    public void setLastPhaseStatus(int lastPhaseStatus) {
        this.lastPhaseStatus = lastPhaseStatus;
    }

    /**
     * Returning 0 states that the flattened data holds no file descriptors. Every nested bean also
     * returns 0, so there is no descriptor bit for this outer bean to combine.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 83 values in a fixed order: scalars first, then the five nested beans, then three
     * trailing fields. The flags argument is used only to forward to writeParcelable for the
     * nested beans, whose own writeToParcel methods ignore it. Changing the type or position of
     * any line here without the matching change in OrderBean(Parcel) shifts every later read and
     * corrupts the result.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page);
        dest.writeString(this.ip);
        // Int fields use writeInt, which takes 4 bytes. Reading this slot with readString or
        // readDouble in the constructor would consume the wrong number of bytes and misalign
        // everything that follows.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        // writeString copies the current value, null included; readString at the matching position
        // gives back null for a null that was written, so no null check is needed before these
        // calls.
        dest.writeString(this.realName);
        dest.writeString(this.expressNumber);
        dest.writeString(this.imei);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.orderNumber);
        dest.writeInt(this.productId);
        dest.writeInt(this.productRepositoryId);
        // Doubles take 8 bytes each. In the constructor readDouble must sit at this same position,
        // because an int read here would leave 4 bytes that then get taken as part of the next
        // field.
        dest.writeDouble(this.leaseMoneySum);
        dest.writeDouble(this.eachPhaseMoney);
        dest.writeInt(this.periodsSum);
        dest.writeDouble(this.lastPhaseMoney);
        dest.writeInt(this.productNumber);
        dest.writeDouble(this.reductionCashPledge);
        dest.writeDouble(this.cashPledge);
        dest.writeDouble(this.shouldCashPledge);
        dest.writeDouble(this.handCashPledge);
        dest.writeDouble(this.quota);
        dest.writeDouble(this.freezeCashPledge);
        dest.writeInt(this.isUnfreeze);
        dest.writeDouble(this.unfreezeCashPledge);
        dest.writeDouble(this.retiredAmountSum);
        dest.writeString(this.unfreezeRemarks);
        dest.writeDouble(this.freight);
        dest.writeDouble(this.insuredAmount);
        dest.writeString(this.creationTime);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.onlyBuy);
        dest.writeInt(this.isBuy);
        dest.writeDouble(this.buy);
        dest.writeString(this.buyTime);
        dest.writeString(this.verifyUserName);
        dest.writeInt(this.verifyStatus);
        dest.writeString(this.verifyTime);
        dest.writeString(this.verifyRemark);
        dest.writeString(this.completeTime);
        dest.writeString(this.isCredit);
        dest.writeString(this.verifySysStatus);
        dest.writeString(this.verifySysDate);
        dest.writeString(this.verifySysRemark);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.gpsAdds);
        dest.writeString(this.gpsAddsName);
        dest.writeString(this.isRenewal);
        dest.writeString(this.renewalTime);
        dest.writeString(this.renewalNumber);
        dest.writeInt(this.deleteFlag);
        dest.writeInt(this.isOverdue);
        dest.writeString(this.overdueDay);
        dest.writeDouble(this.overdueAmount);
        dest.writeString(this.expressName);
        dest.writeString(this.expressPhone);
        dest.writeString(this.expressAdds);
        dest.writeString(this.termOfLease);
        dest.writeInt(this.leaseTerm);
        dest.writeInt(this.deductionMethod);
        dest.writeString(this.remarks);
        dest.writeDouble(this.settlementAmount);
        dest.writeString(this.leaseDeliveryAdds);
        dest.writeString(this.expressNumberReturn);
        dest.writeString(this.leaseReturnAddsId);
        dest.writeString(this.userNote);
        dest.writeInt(this.repaymentWayId);
        dest.writeDouble(this.officialPrice);
        dest.writeString(this.parts);
        dest.writeString(this.imagePath);
        // writeParcelable records the bean's class name and then calls that bean's writeToParcel
        // with the same flags. That class name is what lets readParcelable pick the right CREATOR
        // when reading back.
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.productRepository, flags);
        dest.writeParcelable(this.leaseReturnAdds, flags);
        dest.writeParcelable(this.productRepaymentWay, flags);
        dest.writeParcelable(this.userAuthorization, flags);
        // Placed after the nested beans, so this string is found only if each nested bean's own
        // read consumes exactly what its write produced.
        dest.writeString(this.searchBeginTime);
        dest.writeString(this.searchEndTime);
        dest.writeInt(this.lastPhaseStatus);
    }

    /**
     * Leaves every field at its default, 0 or null, and callers then fill it in through the
     * setters. It is public, unlike the Parcel constructor, so code outside the class can create
     * an empty order.
     */
    public OrderBean() {
    }

    /**
     * Rebuilds an order by reading values in the same order writeToParcel wrote them. It is called
     * from CREATOR.createFromParcel, and its protected access lets subclasses reuse it while
     * keeping other callers on CREATOR.
     */
    protected OrderBean(Parcel in) {
        // page and ip come back first because they were written first. The position in the
        // sequence, not the field name, decides which value lands in which field.
        this.page = in.readString();
        this.ip = in.readString();
        // readInt for every field that writeToParcel wrote with writeInt. A Parcel holds no field
        // names or type tags for these primitives, so a type mismatch here is not detected and
        // simply yields wrong values.
        this.id = in.readInt();
        this.userId = in.readInt();
        this.realName = in.readString();
        this.expressNumber = in.readString();
        this.imei = in.readString();
        this.deliveryTime = in.readString();
        this.orderNumber = in.readString();
        this.productId = in.readInt();
        this.productRepositoryId = in.readInt();
        // Reads the doubles in the exact block order of the writes: leaseMoneySum, eachPhaseMoney,
        // then the int periodsSum, then lastPhaseMoney.
        this.leaseMoneySum = in.readDouble();
        this.eachPhaseMoney = in.readDouble();
        this.periodsSum = in.readInt();
        this.lastPhaseMoney = in.readDouble();
        this.productNumber = in.readInt();
        this.reductionCashPledge = in.readDouble();
        this.cashPledge = in.readDouble();
        this.shouldCashPledge = in.readDouble();
        this.handCashPledge = in.readDouble();
        this.quota = in.readDouble();
        this.freezeCashPledge = in.readDouble();
        this.isUnfreeze = in.readInt();
        this.unfreezeCashPledge = in.readDouble();
        this.retiredAmountSum = in.readDouble();
        this.unfreezeRemarks = in.readString();
        this.freight = in.readDouble();
        this.insuredAmount = in.readDouble();
        this.creationTime = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.onlyBuy = in.readInt();
        this.isBuy = in.readInt();
        this.buy = in.readDouble();
        this.buyTime = in.readString();
        this.verifyUserName = in.readString();
        this.verifyStatus = in.readInt();
        this.verifyTime = in.readString();
        this.verifyRemark = in.readString();
        this.completeTime = in.readString();
        this.isCredit = in.readString();
        this.verifySysStatus = in.readString();
        this.verifySysDate = in.readString();
        this.verifySysRemark = in.readString();
        this.orderStatus = in.readInt();
        this.gpsAdds = in.readString();
        this.gpsAddsName = in.readString();
        this.isRenewal = in.readString();
        this.renewalTime = in.readString();
        this.renewalNumber = in.readString();
        this.deleteFlag = in.readInt();
        this.isOverdue = in.readInt();
        this.overdueDay = in.readString();
        this.overdueAmount = in.readDouble();
        this.expressName = in.readString();
        this.expressPhone = in.readString();
        this.expressAdds = in.readString();
        this.termOfLease = in.readString();
        this.leaseTerm = in.readInt();
        this.deductionMethod = in.readInt();
        this.remarks = in.readString();
        this.settlementAmount = in.readDouble();
        this.leaseDeliveryAdds = in.readString();
        this.expressNumberReturn = in.readString();
        this.leaseReturnAddsId = in.readString();
        this.userNote = in.readString();
        this.repaymentWayId = in.readInt();
        this.officialPrice = in.readDouble();
        this.parts = in.readString();
        this.imagePath = in.readString();
        // Each nested bean is read with its own class's loader, so the class name that
        // writeParcelable recorded can be resolved to the app's type and its CREATOR. A null
        // marker written for a null field makes this return null.
        this.product = in.readParcelable(ProductBean.class.getClassLoader());
        this.productRepository = in.readParcelable(ProductRepositoryBean.class.getClassLoader());
        this.leaseReturnAdds = in.readParcelable(LeaseReturnAddsBean.class.getClassLoader());
        this.productRepaymentWay = in.readParcelable(ProductRepaymentWayBean.class.getClassLoader());
        this.userAuthorization = in.readParcelable(UserAuthorizationBean.class.getClassLoader());
        // Read only after all five nested beans, mirroring the write order, so any imbalance
        // inside a nested bean's write and read shows up first in these trailing fields.
        this.searchBeginTime = in.readString();
        this.searchEndTime = in.readString();
        // Final read. Values written after lastPhaseStatus would remain unread, and the next
        // object read from the same Parcel would start at the wrong offset.
        this.lastPhaseStatus = in.readInt();
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR, so it has to stay
     * public, static and final with that name. OrderBean's readParcelable calls use the same
     * lookup for the nested types.
     */
    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            // Hands the Parcel, positioned at this bean's first value, straight to the protected
            // constructor.
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls. Parcel uses it to allocate
            // typed arrays before filling their elements.
            return new OrderBean[size];
        }
    };

    /**
     * Static nested class, so it holds no reference to an enclosing order and can be created and
     * parceled on its own. Of its 31 fields, 28 are Strings, two are ints and one is a double, and
     * that mix decides which write and read call is used at each position.
     */
    public static class ProductBean implements Parcelable {

        private String page;
        private String ip;
        /**
         * Product id as a String, while OrderBean.productId is an int. Nothing here converts one
         * to the other or checks that they match.
         */
        private String id;
        private String productName;
        private String groupName;
        /**
         * type1Id is a String but type2Id below is an int. Those types fix writeString at one
         * position and writeInt at the next, so changing a field's Java type means changing both
         * the write and the read call.
         */
        private String type1Id;
        private int type2Id;
        private int brandId;
        private String describes;
        private String addDate;
        private String upDate;
        private String topDown;
        private String changeId;
        private String leaseTypeId;
        private String repaymentWayId;
        private String parts;
        private String intro;
        private String specifications;
        private String leaseRequired;
        private String isHot;
        private String isRecommend;
        private String isInsurance;
        /**
         * Stored as text even though freight, two lines down, is a double. Callers that need a
         * number must parse it, and Double.parseDouble throws on null or non-numeric text.
         */
        private String insurancePrice;
        private double freight;
        private String leaseAddsId;
        private String leaseDeliveryAddsId;
        /**
         * The four range bounds are Strings. No code here parses them or checks that min is at
         * most max, so inverted or blank ranges are stored and parceled unchanged.
         */
        private String minRentSum;
        private String maxRentSum;
        private String minDeposit;
        private String maxDeposit;
        private String typeId;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getType1Id() {
            return type1Id;
        }

        public void setType1Id(String type1Id) {
            this.type1Id = type1Id;
        }

        public int getType2Id() {
            return type2Id;
        }

        public void setType2Id(int type2Id) {
            this.type2Id = type2Id;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public String getUpDate() {
            return upDate;
        }

        public void setUpDate(String upDate) {
            this.upDate = upDate;
        }

        public String getTopDown() {
            return topDown;
        }

        public void setTopDown(String topDown) {
            this.topDown = topDown;
        }

        public String getChangeId() {
            return changeId;
        }

        public void setChangeId(String changeId) {
            this.changeId = changeId;
        }

        public String getLeaseTypeId() {
            return leaseTypeId;
        }

        public void setLeaseTypeId(String leaseTypeId) {
            this.leaseTypeId = leaseTypeId;
        }

        public String getRepaymentWayId() {
            return repaymentWayId;
        }

        public void setRepaymentWayId(String repaymentWayId) {
            this.repaymentWayId = repaymentWayId;
        }

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getLeaseRequired() {
            return leaseRequired;
        }

        public void setLeaseRequired(String leaseRequired) {
            this.leaseRequired = leaseRequired;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(String isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getLeaseAddsId() {
            return leaseAddsId;
        }

        public void setLeaseAddsId(String leaseAddsId) {
            this.leaseAddsId = leaseAddsId;
        }

        public String getLeaseDeliveryAddsId() {
            return leaseDeliveryAddsId;
        }

        public void setLeaseDeliveryAddsId(String leaseDeliveryAddsId) {
            this.leaseDeliveryAddsId = leaseDeliveryAddsId;
        }

        public String getMinRentSum() {
            return minRentSum;
        }

        public void setMinRentSum(String minRentSum) {
            this.minRentSum = minRentSum;
        }

        public String getMaxRentSum() {
            return maxRentSum;
        }

        public void setMaxRentSum(String maxRentSum) {
            this.maxRentSum = maxRentSum;
        }

        public String getMinDeposit() {
            return minDeposit;
        }

        public void setMinDeposit(String minDeposit) {
            this.minDeposit = minDeposit;
        }

        public String getMaxDeposit() {
            return maxDeposit;
        }

        public void setMaxDeposit(String maxDeposit) {
            this.maxDeposit = maxDeposit;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }


        /**
         * Leaves all 31 fields at null or 0. Like OrderBean's, it is public so the bean can be
         * built and filled outside the class.
         */
        public ProductBean() {
        }


        /**
         * Writes page through typeId in declaration order. The two ints come right after type1Id,
         * and the single double comes after insurancePrice; the constructor below follows exactly
         * that layout.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.page);
            dest.writeString(this.ip);
            dest.writeString(this.id);
            dest.writeString(this.productName);
            dest.writeString(this.groupName);
            dest.writeString(this.type1Id);
            // type2Id and brandId are the only int fields, written back to back with writeInt. The
            // constructor reads them with two readInt calls at the same position.
            dest.writeInt(this.type2Id);
            dest.writeInt(this.brandId);
            dest.writeString(this.describes);
            dest.writeString(this.addDate);
            dest.writeString(this.upDate);
            dest.writeString(this.topDown);
            dest.writeString(this.changeId);
            dest.writeString(this.leaseTypeId);
            dest.writeString(this.repaymentWayId);
            dest.writeString(this.parts);
            dest.writeString(this.intro);
            dest.writeString(this.specifications);
            dest.writeString(this.leaseRequired);
            dest.writeString(this.isHot);
            dest.writeString(this.isRecommend);
            dest.writeString(this.isInsurance);
            dest.writeString(this.insurancePrice);
            // freight is the only double in this bean, so this is the only 8-byte slot; everything
            // after it is a String again.
            dest.writeDouble(this.freight);
            dest.writeString(this.leaseAddsId);
            dest.writeString(this.leaseDeliveryAddsId);
            dest.writeString(this.minRentSum);
            dest.writeString(this.maxRentSum);
            dest.writeString(this.minDeposit);
            dest.writeString(this.maxDeposit);
            dest.writeString(this.typeId);
        }

        /**
         * Reads the fields back in the write order. Called through CREATOR, including when
         * OrderBean's Parcel constructor runs readParcelable for its product field.
         */
        protected ProductBean(Parcel in) {
            this.page = in.readString();
            this.ip = in.readString();
            this.id = in.readString();
            this.productName = in.readString();
            this.groupName = in.readString();
            this.type1Id = in.readString();
            // Must stay readInt to match the writeInt pair. Using readString here would consume
            // int bytes as a string length and shift every later field.
            this.type2Id = in.readInt();
            this.brandId = in.readInt();
            this.describes = in.readString();
            this.addDate = in.readString();
            this.upDate = in.readString();
            this.topDown = in.readString();
            this.changeId = in.readString();
            this.leaseTypeId = in.readString();
            this.repaymentWayId = in.readString();
            this.parts = in.readString();
            this.intro = in.readString();
            this.specifications = in.readString();
            this.leaseRequired = in.readString();
            this.isHot = in.readString();
            this.isRecommend = in.readString();
            this.isInsurance = in.readString();
            this.insurancePrice = in.readString();
            this.freight = in.readDouble();
            this.leaseAddsId = in.readString();
            this.leaseDeliveryAddsId = in.readString();
            this.minRentSum = in.readString();
            this.maxRentSum = in.readString();
            this.minDeposit = in.readString();
            this.maxDeposit = in.readString();
            this.typeId = in.readString();
        }


        /**
         * Declared after the constructors; its position in the class has no effect on parceling.
         * Returning 0 means no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Looked up through ProductBean.class.getClassLoader() by OrderBean's Parcel constructor.
         * Keeping the name CREATOR and the public static final modifiers is what makes that lookup
         * work.
         */
        public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel source) {
                return new ProductBean(source);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };
    }

    /**
     * Static nested record parceled as the productRepository part of an order. Its 14 fields are
     * 11 Strings, two ints (productId, isBuy) and one double (buy).
     */
    public static class ProductRepositoryBean implements Parcelable {

        private String page;
        private String ip;
        private String id;
        /**
         * int here, matching OrderBean.productId's type but not ProductBean's String id. No code
         * links the values.
         */
        private int productId;
        private String sku;
        private String pcs;
        /**
         * rentSum, rent and deposit are held as text, while the money amounts on OrderBean are
         * doubles. Any arithmetic across the two classes needs a parse first.
         */
        private String rentSum;
        private String rent;
        private String deposit;
        /**
         * buy (double) and isBuy (int) have the same Java types as OrderBean's buy and isBuy, but
         * they are stored separately and never copied between the two objects.
         */
        private double buy;
        private int isBuy;
        private String leasePeriod;
        /**
         * A String here although OrderBean.officialPrice is a double. A caller moving the value
         * across must parse it, and Double.parseDouble throws on null or non-numeric text.
         */
        private String officialPrice;
        private String productName;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getPcs() {
            return pcs;
        }

        public void setPcs(String pcs) {
            this.pcs = pcs;
        }

        public String getRentSum() {
            return rentSum;
        }

        public void setRentSum(String rentSum) {
            this.rentSum = rentSum;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public double getBuy() {
            return buy;
        }

        public void setBuy(double buy) {
            this.buy = buy;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getLeasePeriod() {
            return leasePeriod;
        }

        public void setLeasePeriod(String leasePeriod) {
            this.leasePeriod = leasePeriod;
        }

        public String getOfficialPrice() {
            return officialPrice;
        }

        public void setOfficialPrice(String officialPrice) {
            this.officialPrice = officialPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 14 fields in declaration order. productId is the only int before the double
         * buy, and isBuy is the only int after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.page);
            dest.writeString(this.ip);
            dest.writeString(this.id);
            // writeInt for productId, sitting between the id string and the sku string. The
            // constructor's readInt must keep that same position.
            dest.writeInt(this.productId);
            dest.writeString(this.sku);
            dest.writeString(this.pcs);
            dest.writeString(this.rentSum);
            dest.writeString(this.rent);
            dest.writeString(this.deposit);
            // The double then the int are written back to back, and the constructor reads
            // readDouble then readInt in that order. Swapping either pair in just one place
            // misreads both values.
            dest.writeDouble(this.buy);
            dest.writeInt(this.isBuy);
            dest.writeString(this.leasePeriod);
            dest.writeString(this.officialPrice);
            dest.writeString(this.productName);
        }

        /**
         * Leaves all fields at null or 0 for callers to fill through the setters.
         */
        public ProductRepositoryBean() {
        }

        /**
         * Reads back in the write order. It is reached through CREATOR when OrderBean's Parcel
         * constructor reads its productRepository field.
         */
        protected ProductRepositoryBean(Parcel in) {
            this.page = in.readString();
            this.ip = in.readString();
            this.id = in.readString();
            this.productId = in.readInt();
            this.sku = in.readString();
            this.pcs = in.readString();
            this.rentSum = in.readString();
            this.rent = in.readString();
            this.deposit = in.readString();
            this.buy = in.readDouble();
            this.isBuy = in.readInt();
            this.leasePeriod = in.readString();
            this.officialPrice = in.readString();
            this.productName = in.readString();
        }

        /**
         * Resolved by OrderBean's readParcelable through ProductRepositoryBean's class loader, so
         * the field name and public static final modifiers must stay as they are.
         */
        public static final Parcelable.Creator<ProductRepositoryBean> CREATOR = new Parcelable.Creator<ProductRepositoryBean>() {
            @Override
            public ProductRepositoryBean createFromParcel(Parcel source) {
                return new ProductRepositoryBean(source);
            }

            @Override
            public ProductRepositoryBean[] newArray(int size) {
                return new ProductRepositoryBean[size];
            }
        };
    }

    /**
     * Static nested record used as an order's leaseReturnAdds. All eight fields are Strings, so
     * its parcel is eight writeString calls and eight readString calls, and a null in any field
     * comes back as null.
     */
    public static class LeaseReturnAddsBean implements Parcelable {

        private String page;
        private String ip;
        private String id;
        private String returnAdds;
        private String returnDetailAdds;
        /**
         * consigneeName and phone are stored as given, with no format or presence check; empty or
         * null values are parceled like any other.
         */
        private String consigneeName;
        private String phone;
        /**
         * Status kept as a String rather than an int code, so it can be null. It is the last value
         * written and read for this bean.
         */
        private String status;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReturnAdds() {
            return returnAdds;
        }

        public void setReturnAdds(String returnAdds) {
            this.returnAdds = returnAdds;
        }

        public String getReturnDetailAdds() {
            return returnDetailAdds;
        }

        public void setReturnDetailAdds(String returnDetailAdds) {
            this.returnDetailAdds = returnDetailAdds;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Empty constructor; all eight fields start null.
         */
        public LeaseReturnAddsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in declaration order. With only Strings there is no type to mismatch,
         * but swapping two lines here without swapping the reads silently exchanges those two
         * fields' values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.page);
            dest.writeString(this.ip);
            dest.writeString(this.id);
            dest.writeString(this.returnAdds);
            dest.writeString(this.returnDetailAdds);
            dest.writeString(this.consigneeName);
            dest.writeString(this.phone);
            dest.writeString(this.status);
        }

        /**
         * Mirrors the write order one readString per field. It is reached through CREATOR when
         * OrderBean reads its leaseReturnAdds.
         */
        protected LeaseReturnAddsBean(Parcel in) {
            this.page = in.readString();
            this.ip = in.readString();
            this.id = in.readString();
            this.returnAdds = in.readString();
            this.returnDetailAdds = in.readString();
            this.consigneeName = in.readString();
            this.phone = in.readString();
            this.status = in.readString();
        }

        /**
         * Used by OrderBean's readParcelable with LeaseReturnAddsBean's class loader to rebuild
         * this bean.
         */
        public static final Parcelable.Creator<LeaseReturnAddsBean> CREATOR = new Parcelable.Creator<LeaseReturnAddsBean>() {
            @Override
            public LeaseReturnAddsBean createFromParcel(Parcel source) {
                return new LeaseReturnAddsBean(source);
            }

            @Override
            public LeaseReturnAddsBean[] newArray(int size) {
                return new LeaseReturnAddsBean[size];
            }
        };
    }

    /**
     * Static nested record used as an order's productRepaymentWay. Like LeaseReturnAddsBean, all
     * eight fields are Strings, so its parcel is a plain sequence of strings in declaration order.
     */
    public static class ProductRepaymentWayBean implements Parcelable {

        private String page;
        private String ip;
        /**
         * id as a String, while OrderBean.repaymentWayId is an int. No method keeps them equal, so
         * they can disagree if only one is set.
         */
        private String id;
        /**
         * icon and banner are held as plain text and passed through unchanged; nothing in this
         * class loads or checks what they hold.
         */
        private String icon;
        private String banner;
        private String repaymentWay;
        private String subtitle;
        private String status;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getRepaymentWay() {
            return repaymentWay;
        }

        public void setRepaymentWay(String repaymentWay) {
            this.repaymentWay = repaymentWay;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Empty constructor; every field starts null.
         */
        public ProductRepaymentWayBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eight writeString calls in declaration order. The constructor below must read the same
         * count in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.page);
            dest.writeString(this.ip);
            dest.writeString(this.id);
            dest.writeString(this.icon);
            dest.writeString(this.banner);
            dest.writeString(this.repaymentWay);
            dest.writeString(this.subtitle);
            dest.writeString(this.status);
        }

        /**
         * Reads the eight strings back by position. Reached through CREATOR when OrderBean
         * rebuilds productRepaymentWay.
         */
        protected ProductRepaymentWayBean(Parcel in) {
            this.page = in.readString();
            this.ip = in.readString();
            this.id = in.readString();
            this.icon = in.readString();
            this.banner = in.readString();
            this.repaymentWay = in.readString();
            this.subtitle = in.readString();
            this.status = in.readString();
        }

        /**
         * Found by OrderBean's readParcelable through ProductRepaymentWayBean's class loader; the
         * name CREATOR is required for that lookup.
         */
        public static final Parcelable.Creator<ProductRepaymentWayBean> CREATOR = new Parcelable.Creator<ProductRepaymentWayBean>() {
            @Override
            public ProductRepaymentWayBean createFromParcel(Parcel source) {
                return new ProductRepaymentWayBean(source);
            }

            @Override
            public ProductRepaymentWayBean[] newArray(int size) {
                return new ProductRepaymentWayBean[size];
            }
        };
    }

    /**
     * Static nested record used as an order's userAuthorization. Its 17 fields are 14 Strings and
     * three doubles, and the doubles sit together right after id.
     */
    public static class UserAuthorizationBean implements Parcelable {

        private String page;
        private String ip;
        private String id;
        /**
         * advanceMoney, creditAmount and fundAmount are doubles and parceled with writeDouble,
         * with the usual binary rounding of decimal amounts.
         */
        private double advanceMoney;
        private double creditAmount;
        private double fundAmount;
        /**
         * unfreezeAmount and payAmount are Strings, unlike the three amounts just above. They are
         * parceled with writeString and can be null, while the doubles default to 0.
         */
        private String unfreezeAmount;
        private String payAmount;
        /**
         * outOrderNo, authNo and outRequestNo are opaque identifiers kept as text. Nothing here
         * checks their format or whether they are unique.
         */
        private String outOrderNo;
        private String authNo;
        private String outRequestNo;
        private String payerUserId;
        /**
         * The time fields are Strings with no parsing or format check. Ordering them by comparing
         * strings is only meaningful if every value uses the same fixed-width format.
         */
        private String creatTime;
        private String freezeTime;
        private String unfreezeTime;
        private String payTime;
        private String status;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getAdvanceMoney() {
            return advanceMoney;
        }

        public void setAdvanceMoney(double advanceMoney) {
            this.advanceMoney = advanceMoney;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public double getFundAmount() {
            return fundAmount;
        }

        public void setFundAmount(double fundAmount) {
            this.fundAmount = fundAmount;
        }

        public String getUnfreezeAmount() {
            return unfreezeAmount;
        }

        public void setUnfreezeAmount(String unfreezeAmount) {
            this.unfreezeAmount = unfreezeAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public void setOutOrderNo(String outOrderNo) {
            this.outOrderNo = outOrderNo;
        }

        public String getAuthNo() {
            return authNo;
        }

        public void setAuthNo(String authNo) {
            this.authNo = authNo;
        }

        public String getOutRequestNo() {
            return outRequestNo;
        }

        public void setOutRequestNo(String outRequestNo) {
            this.outRequestNo = outRequestNo;
        }

        public String getPayerUserId() {
            return payerUserId;
        }

        public void setPayerUserId(String payerUserId) {
            this.payerUserId = payerUserId;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getFreezeTime() {
            return freezeTime;
        }

        public void setFreezeTime(String freezeTime) {
            this.freezeTime = freezeTime;
        }

        public String getUnfreezeTime() {
            return unfreezeTime;
        }

        public void setUnfreezeTime(String unfreezeTime) {
            this.unfreezeTime = unfreezeTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Empty constructor; Strings start null and the three doubles start at 0.0.
         */
        public UserAuthorizationBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Writes page, ip and id, then the three doubles, then the remaining eleven Strings. The
         * constructor's readDouble calls must land on exactly positions four to six.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.page);
            dest.writeString(this.ip);
            dest.writeString(this.id);
            // The three doubles take 8 bytes each. Reading any of them as a String would misplace
            // unfreezeAmount and every field after it.
            dest.writeDouble(this.advanceMoney);
            dest.writeDouble(this.creditAmount);
            dest.writeDouble(this.fundAmount);
            dest.writeString(this.unfreezeAmount);
            dest.writeString(this.payAmount);
            dest.writeString(this.outOrderNo);
            dest.writeString(this.authNo);
            dest.writeString(this.outRequestNo);
            dest.writeString(this.payerUserId);
            dest.writeString(this.creatTime);
            dest.writeString(this.freezeTime);
            dest.writeString(this.unfreezeTime);
            dest.writeString(this.payTime);
            dest.writeString(this.status);
        }

        /**
         * Rebuilds the authorization in the write order, three readString, three readDouble, then
         * eleven readString. Called through CREATOR when OrderBean reads userAuthorization.
         */
        protected UserAuthorizationBean(Parcel in) {
            this.page = in.readString();
            this.ip = in.readString();
            this.id = in.readString();
            // Reads the three doubles in the same order they were written, advanceMoney,
            // creditAmount and fundAmount. Swapping two of them here would not fail; it would just
            // exchange their values.
            this.advanceMoney = in.readDouble();
            this.creditAmount = in.readDouble();
            this.fundAmount = in.readDouble();
            this.unfreezeAmount = in.readString();
            this.payAmount = in.readString();
            this.outOrderNo = in.readString();
            this.authNo = in.readString();
            this.outRequestNo = in.readString();
            this.payerUserId = in.readString();
            this.creatTime = in.readString();
            this.freezeTime = in.readString();
            this.unfreezeTime = in.readString();
            this.payTime = in.readString();
            this.status = in.readString();
        }

        /**
         * Looked up by OrderBean's readParcelable through UserAuthorizationBean's class loader,
         * which is why it has to stay public, static, final and named CREATOR.
         */
        public static final Parcelable.Creator<UserAuthorizationBean> CREATOR = new Parcelable.Creator<UserAuthorizationBean>() {
            @Override
            public UserAuthorizationBean createFromParcel(Parcel source) {
                return new UserAuthorizationBean(source);
            }

            @Override
            public UserAuthorizationBean[] newArray(int size) {
                return new UserAuthorizationBean[size];
            }
        };
    }
}
