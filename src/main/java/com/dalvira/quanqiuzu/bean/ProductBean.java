/*
 * Holds one product's id, image path, name, description, rent, lease period, deposit and price
 * figures, and implements Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. CREATOR lets the framework
 * rebuild objects from that stream.
 */
package com.dalvira.quanqiuzu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBean implements Parcelable {

    private String id;
    private String imagePath;
    private String productName;
    private String describes;
    private double rent;
    private int leasePeriod;
    private double deposit;
    private double buy;
    private double finalBuy;
    private double officialPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }

    public int getLeasePeriod() {
        return leasePeriod;
    }

    public void setLeasePeriod(int leasePeriod) {
        this.leasePeriod = leasePeriod;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public double getFinalBuy() {
        return finalBuy;
    }

    public void setFinalBuy(double finalBuy) {
        this.finalBuy = finalBuy;
    }

    public double getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(double officialPrice) {
        this.officialPrice = officialPrice;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: four strings, a double, an int, then four doubles.
     * Adding or moving a field here without the same change in the Parcel constructor shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset string fields round-trip as null.
        dest.writeString(this.id);
        dest.writeString(this.imagePath);
        dest.writeString(this.productName);
        dest.writeString(this.describes);
        dest.writeDouble(this.rent);
        dest.writeInt(this.leasePeriod);
        dest.writeDouble(this.deposit);
        dest.writeDouble(this.buy);
        dest.writeDouble(this.finalBuy);
        dest.writeDouble(this.officialPrice);
    }

    /**
     * Empty constructor for building an instance and filling it through the setters.
     */
    public ProductBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch would put one
     * field's bytes into another.
     */
    protected ProductBean(Parcel in) {
        this.id = in.readString();
        this.imagePath = in.readString();
        this.productName = in.readString();
        this.describes = in.readString();
        this.rent = in.readDouble();
        this.leasePeriod = in.readInt();
        this.deposit = in.readDouble();
        this.buy = in.readDouble();
        this.finalBuy = in.readDouble();
        this.officialPrice = in.readDouble();
    }

    /**
     * The framework looks up this public static CREATOR field by name when unparcelling a
     * ProductBean; newArray just allocates an array of nulls.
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
