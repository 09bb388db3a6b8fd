/*
 * Carries the pre-order summary from one screen to the next as a Parcelable. Money values are
 * strings, while the term and the open-order count are ints. The repayment ways are a list of the
 * nested RepaymentWayIdOutBean, itself Parcelable, so the outer class writes the list with
 * writeTypedList and rebuilds it with createTypedArrayList through the inner CREATOR. Both classes
 * follow one fixed field order, with the inner order nested inside the outer one, so changing the
 * order in either class breaks unparcelling.
 */
package com.dalvira.quanqiuzu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Figures of an order before it is created: rent total, lease term in days, freight, deposit,
 * insurance, the repayment ways to choose from and the number of the user's open orders. Passed to
 * the payment page, so it is Parcelable.
 */
public class PendOrderManageBean implements Parcelable {

    /**
     * The money fields stay strings; this class does no arithmetic on them.
     */
    private String leaseMoneySum;
    private int leaseTerm;
    private String freight;
    private String cashPledge;
    /**
     * Kept beside cashPledge as a separate string; nothing here relates the two values.
     */
    private String shouldCashPledge;
    private String insuredAmount;
    private int orderQuantity;
    /**
     * A null list survives the round trip as null, and an empty list comes back empty.
     */
    private List<RepaymentWayIdOutBean> repaymentWayIdOut;

    public String getLeaseMoneySum() {
        return leaseMoneySum;
    }

    public void setLeaseMoneySum(String leaseMoneySum) {
        this.leaseMoneySum = leaseMoneySum;
    }

    public int getLeaseTerm() {
        return leaseTerm;
    }

    public void setLeaseTerm(int leaseTerm) {
        this.leaseTerm = leaseTerm;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCashPledge() {
        return cashPledge;
    }

    public void setCashPledge(String cashPledge) {
        this.cashPledge = cashPledge;
    }

    public String getShouldCashPledge() {
        return shouldCashPledge;
    }

    public void setShouldCashPledge(String shouldCashPledge) {
        this.shouldCashPledge = shouldCashPledge;
    }

    public String getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public List<RepaymentWayIdOutBean> getRepaymentWayIdOut() {
        return repaymentWayIdOut;
    }

    public void setRepaymentWayIdOut(List<RepaymentWayIdOutBean> repaymentWayIdOut) {
        this.repaymentWayIdOut = repaymentWayIdOut;
    }

    public PendOrderManageBean() {
    }

    /**
     * Mirrors writeToParcel exactly: for example leaseTerm 30 is read with readInt between the
     * leaseMoneySum and freight strings, and swapping any two reads would shift every later value.
     */
    protected PendOrderManageBean(Parcel in) {
        this.leaseMoneySum = in.readString();
        this.leaseTerm = in.readInt();
        this.freight = in.readString();
        this.cashPledge = in.readString();
        this.shouldCashPledge = in.readString();
        this.insuredAmount = in.readString();
        this.orderQuantity = in.readInt();
        // Builds each element with the inner CREATOR, which reads the four strings of one
        // repayment way.
        this.repaymentWayIdOut = in.createTypedArrayList(RepaymentWayIdOutBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.leaseMoneySum);
        dest.writeInt(this.leaseTerm);
        dest.writeString(this.freight);
        dest.writeString(this.cashPledge);
        dest.writeString(this.shouldCashPledge);
        dest.writeString(this.insuredAmount);
        dest.writeInt(this.orderQuantity);
        // Writes a length and then calls writeToParcel on each element, so the inner class's field
        // order becomes part of this class's layout.
        dest.writeTypedList(this.repaymentWayIdOut);
    }

    /**
     * Looked up by this public static name when a summary is read back out of an Intent.
     */
    public static final Parcelable.Creator<PendOrderManageBean> CREATOR = new Parcelable.Creator<PendOrderManageBean>() {
        @Override
        public PendOrderManageBean createFromParcel(Parcel source) {
            return new PendOrderManageBean(source);
        }

        @Override
        public PendOrderManageBean[] newArray(int size) {
            return new PendOrderManageBean[size];
        }
    };

    /**
     * A repayment way: id "1" rent, "2" deposit, "3" instalments; icon is a path on the rental
     * host.
     */
    public static class RepaymentWayIdOutBean implements Parcelable {

        /**
         * A string, so a chosen way is matched as text such as "1", not as a number.
         */
        private String id;
        private String repaymentWay;
        private String subtitle;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public RepaymentWayIdOutBean() {
        }

        /**
         * Reads the four strings in the order the inner writeToParcel writes them.
         */
        protected RepaymentWayIdOutBean(Parcel in) {
            this.id = in.readString();
            this.repaymentWay = in.readString();
            this.subtitle = in.readString();
            this.icon = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.repaymentWay);
            dest.writeString(this.subtitle);
            dest.writeString(this.icon);
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each list element.
         */
        public static final Parcelable.Creator<RepaymentWayIdOutBean> CREATOR = new Parcelable.Creator<RepaymentWayIdOutBean>() {
            @Override
            public RepaymentWayIdOutBean createFromParcel(Parcel source) {
                return new RepaymentWayIdOutBean(source);
            }

            @Override
            public RepaymentWayIdOutBean[] newArray(int size) {
                return new RepaymentWayIdOutBean[size];
            }
        };
    }
}
