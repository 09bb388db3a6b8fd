/*
 * Holds a product's detail data and passes it between Android components by implementing
 * Parcelable. It has scalar fields plus three lists: delivery entries, banner strings and
 * deposit-banner entries. The outer class and both nested classes each pair a Parcel constructor
 * with writeToParcel, and each CREATOR calls that constructor to rebuild an instance. When the
 * outer writeToParcel writes its two object lists, each element goes through its nested class's
 * own writeToParcel. The outer constructor reads them back with that nested class's class loader,
 * so all three formats must stay in step with each other.
 */
package com.dalvira.quanqiuzu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailBean implements Parcelable {

    private String leaseType;
    private double insurancePrice;
    private String intro;
    private double freight;
    private int chargeType;
    private int isOneself;
    private int id;
    private String specifications;
    private String productName;

    /**
     * The empty constructor leaves strings and lists null and numbers at zero until the setters
     * fill them in.
     */
    public ProductDetailBean(){}


    /**
     * Reads fields in exactly the order writeToParcel writes them, because Parcel values carry no
     * names. Moving, adding or dropping one read without the matching write shifts every later
     * value; for example, reading insurancePrice before leaseRequired would take string data as a
     * double.
     */
    protected ProductDetailBean(Parcel in) {
        leaseType = in.readString();
        // readList appends into an existing list, so a fresh ArrayList must exist before the call.
        // The nested class's class loader lets each element be found and rebuilt through
        // LeaseDeliveryAddBean.CREATOR.
        leaseDeliveryAdd = new ArrayList<>();
        in.readList(leaseDeliveryAdd, LeaseDeliveryAddBean.class.getClassLoader());
        leaseRequired = in.readString();
        insurancePrice = in.readDouble();
        intro = in.readString();
        freight = in.readDouble();
        chargeType = in.readInt();
        isOneself = in.readInt();
        id = in.readInt();
        specifications = in.readString();
        productName = in.readString();
        // createStringArrayList builds its own list to match the writeStringList call in
        // writeToParcel, so no list is allocated here first.
        productBanner = in.createStringArrayList();
        // Same pattern as leaseDeliveryAdd: allocate the list, then fill it with DepositBannerBean
        // elements using that class's loader.
        depositBanner = new ArrayList<>();
        in.readList(depositBanner, DepositBannerBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to unparcel the class; newArray supplies
     * typed arrays when an array of these is read.
     */
    public static final Creator<ProductDetailBean> CREATOR = new Creator<ProductDetailBean>() {
        @Override
        public ProductDetailBean createFromParcel(Parcel in) {
            return new ProductDetailBean(in);
        }

        @Override
        public ProductDetailBean[] newArray(int size) {
            return new ProductDetailBean[size];
        }
    };

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    /**
     * Returns the field itself, so edits made through the returned list change this object and are
     * written by the next writeToParcel.
     */
    public List<LeaseDeliveryAddBean> getLeaseDeliveryAdd() {
        return leaseDeliveryAdd;
    }

    public void setLeaseDeliveryAdd(List<LeaseDeliveryAddBean> leaseDeliveryAdd) {
        this.leaseDeliveryAdd = leaseDeliveryAdd;
    }

    public String getLeaseRequired() {
        return leaseRequired;
    }

    public void setLeaseRequired(String leaseRequired) {
        this.leaseRequired = leaseRequired;
    }

    public double getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getIsOneself() {
        return isOneself;
    }

    public void setIsOneself(int isOneself) {
        this.isOneself = isOneself;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getProductBanner() {
        return productBanner;
    }

    public void setProductBanner(List<String> productBanner) {
        this.productBanner = productBanner;
    }

    public List<DepositBannerBean> getDepositBanner() {
        return depositBanner;
    }

    public void setDepositBanner(List<DepositBannerBean> depositBanner) {
        this.depositBanner = depositBanner;
    }



    /**
     * These are ordinary instance fields even though they sit after the accessors. Their place in
     * the class has no effect on parcel order, which is fixed only by the Parcel constructor and
     * writeToParcel.
     */
    private List<LeaseDeliveryAddBean> leaseDeliveryAdd;
    private String leaseRequired;
    private List<String> productBanner;
    private List<DepositBannerBean> depositBanner;



    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // This write order is the wire format shared with the Parcel constructor above.
                // writeList stores each list element as a tagged value, so the nested beans are
                // written through their own writeToParcel.
                dest.writeString(leaseType);
                dest.writeList(leaseDeliveryAdd);
                dest.writeString(leaseRequired);
                dest.writeDouble(insurancePrice);
                dest.writeString(intro);
                dest.writeDouble(freight);
                dest.writeInt(chargeType);
                dest.writeInt(isOneself);
                dest.writeInt(id);
                dest.writeString(specifications);
                dest.writeString(productName);
                dest.writeStringList(productBanner);
                dest.writeList(depositBanner);

    }

    /**
     * Nested Parcelable entry of the leaseDeliveryAdd list, with four strings and two ints
     * parceled as page, ip, id, delivery, detail, status.
     */
    public static class LeaseDeliveryAddBean implements Parcelable {

        private String page;
        private String ip;
        private int id;
        private String delivery;
        private String detail;
        private int status;

        public LeaseDeliveryAddBean () {}

        /**
         * Reads mirror the writeToParcel below field for field; an int read where a string was
         * written would misalign everything after it.
         */
        protected LeaseDeliveryAddBean(Parcel in) {
            page = in.readString();
            ip = in.readString();
            id = in.readInt();
            delivery = in.readString();
            detail = in.readString();
            status = in.readInt();
        }

        public static final Creator<LeaseDeliveryAddBean> CREATOR = new Creator<LeaseDeliveryAddBean>() {
            @Override
            public LeaseDeliveryAddBean createFromParcel(Parcel in) {
                return new LeaseDeliveryAddBean(in);
            }

            @Override
            public LeaseDeliveryAddBean[] newArray(int size) {
                return new LeaseDeliveryAddBean[size];
            }
        };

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

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(page);
            dest.writeString(ip);
            dest.writeInt(id);
            dest.writeString(delivery);
            dest.writeString(detail);
            dest.writeInt(status);
        }
    }

    /**
     * Nested Parcelable entry of the depositBanner list. Its parcel order is page, ip, id, icon,
     * banner, repaymentWay, subtitle, status, which differs from the order its fields are declared
     * in.
     */
    public static class DepositBannerBean implements Parcelable {


        private String ip;
        private int id;
        private String banner;
        private String repaymentWay;
        private String subtitle;
        private int status;


        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * page and icon are declared among the accessors but are still parceled, first and fourth
         * respectively.
         */
        private String page;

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

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        private String icon;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public DepositBannerBean () {}

        /**
         * Reads the eight fields in the order writeToParcel below writes them. icon comes before
         * banner on both sides, so swapping only one side would exchange the icon and banner
         * values.
         */
        protected DepositBannerBean(Parcel in) {
            page = in.readString();
            ip = in.readString();
            id = in.readInt();
            icon = in.readString();
            banner = in.readString();
            repaymentWay = in.readString();
            subtitle = in.readString();
            status=  in.readInt();
        }

        public static final Creator<DepositBannerBean> CREATOR = new Creator<DepositBannerBean>() {
            @Override
            public DepositBannerBean createFromParcel(Parcel in) {
                return new DepositBannerBean(in);
            }

            @Override
            public DepositBannerBean[] newArray(int size) {
                return new DepositBannerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(page);
            dest.writeString(ip);
            dest.writeInt(id);
            dest.writeString(icon);
            dest.writeString(banner);
            dest.writeString(repaymentWay);
            dest.writeString(subtitle);
            dest.writeInt(status);
        }
    }
}
