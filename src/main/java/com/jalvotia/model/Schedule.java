/*
 * Read-only schedule holder filled by Gson and passed between screens as a Parcelable, with no
 * setters. Every one of its twelve fields is a String, so flags, dates and times stay as the
 * server sends them and callers convert them. The parcel constructor and writeToParcel use one
 * fixed order, id to remark.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One schedule (Gson). repeat is a number in a String.
 */
public class Schedule implements Parcelable {

    private String id;
    private String name;
    private String typename;
    private String startdate;
    private String enddate;
    /**
     * Kept as a String, so callers compare the text rather than a boolean.
     */
    private String allday;
    private String parkakename;
    private String repeat;
    private String alert;
    private String alerttime;
    private String createtime;
    private String remark;

    public Schedule() {
    }

    /**
     * Reads the twelve strings in the order writeToParcel writes them. A field added to one method
     * only would shift every value after it.
     */
    protected Schedule(Parcel in) {
        id = in.readString();
        name = in.readString();
        typename = in.readString();
        startdate = in.readString();
        enddate = in.readString();
        allday = in.readString();
        parkakename = in.readString();
        repeat = in.readString();
        alert = in.readString();
        alerttime = in.readString();
        createtime = in.readString();
        remark = in.readString();
    }

    /**
     * Rebuilds a Schedule through the protected parcel constructor.
     */
    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    /**
     * Getters only; values come from Gson or from a parcel.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypename() {
        return typename;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getAllday() {
        return allday;
    }

    public String getParkakename() {
        return parkakename;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getAlert() {
        return alert;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the parcel constructor field for field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(typename);
        dest.writeString(startdate);
        dest.writeString(enddate);
        dest.writeString(allday);
        dest.writeString(parkakename);
        dest.writeString(repeat);
        dest.writeString(alert);
        dest.writeString(alerttime);
        dest.writeString(createtime);
        dest.writeString(remark);
    }
}
