/*
 * Holds one delivery address and lets it cross Intent and Bundle boundaries: writeToParcel
 * flattens the five fields into a Parcel, and CREATOR rebuilds an object through the protected
 * Parcel constructor. Parcel values carry no names, so the write order and the read order must
 * match field by field. A new field has to be added at the same position in both methods, or every
 * later field is read into the wrong slot.
 */
package com.dalvira.quanqiuzu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address of the user. expressAdds holds province/city/county/detail joined by
 * slashes; defaultFlag 1 marks the default address. Passed through Intents, so it is Parcelable.
 */
public class AddressBean implements Parcelable {

    private String id;
    private String name;
    private String phone;
    private String expressAdds;
    private int defaultFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExpressAdds() {
        return expressAdds;
    }

    public void setExpressAdds(String expressAdds) {
        this.expressAdds = expressAdds;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public AddressBean() {
    }

    /**
     * Reads four strings and then the int in the same sequence writeToParcel used; a string
     * written as null comes back as null.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.expressAdds = in.readString();
        this.defaultFlag = in.readInt();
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
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.expressAdds);
        dest.writeInt(this.defaultFlag);
    }

    /**
     * The framework looks up this public static field named CREATOR when unparcelling; newArray
     * serves typed arrays of addresses.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
