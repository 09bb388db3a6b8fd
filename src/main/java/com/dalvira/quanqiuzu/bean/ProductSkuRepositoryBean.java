package com.dalvira.quanqiuzu.bean;

/**
 * The stock entry of a product for one sku: pieces in stock, rent per day, rent total, official
 * price, buy price and lease period in days.
 */
public class ProductSkuRepositoryBean {

    private String id;
    private String pcs;
    private String rent;
    private String rentSum;
    private String officialPrice;
    private double buy;
    private String leasePeriod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getRentSum() {
        return rentSum;
    }

    public void setRentSum(String rentSum) {
        this.rentSum = rentSum;
    }

    public String getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(String officialPrice) {
        this.officialPrice = officialPrice;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public String getLeasePeriod() {
        return leasePeriod;
    }

    public void setLeasePeriod(String leasePeriod) {
        this.leasePeriod = leasePeriod;
    }
}
