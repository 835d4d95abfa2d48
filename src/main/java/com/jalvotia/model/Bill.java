/*
 * Holds one bill entry as five Strings, amount included, so any arithmetic needs parsing by the
 * caller, and passes it as a Parcelable. The full constructor, writeToParcel and the Parcel
 * constructor all use the order id, orderno, source, datetime, amount. That order differs from the
 * field declaration order.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Bill implements Parcelable {

    private String amount;
    private String orderno;
    private String id;
    private String datetime;
    private String source;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getId() {
        return id;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getSource() {
        return source;
    }

    /**
     * All parameters are Strings, so swapped arguments compile and run but land in the wrong
     * fields.
     */
    public Bill(String id, String orderno, String source, String datetime, String amount) {
        this.id = id;
        this.orderno = orderno;
        this.source = source;
        this.datetime = datetime;
        this.amount = amount;
    }

    public Bill() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderno);
        dest.writeString(this.source);
        dest.writeString(this.datetime);
        dest.writeString(this.amount);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or values shift between fields without
     * any error.
     */
    protected Bill(Parcel in) {
        this.id = in.readString();
        this.orderno = in.readString();
        this.source = in.readString();
        this.datetime = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        public Bill createFromParcel(Parcel source) {
            return new Bill(source);
        }

        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };
}
