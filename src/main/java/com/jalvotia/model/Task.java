/*
 * Read-only task holder filled by Gson and passed between screens as a Parcelable. All ten fields
 * are Strings, written and read through the parcel in the fixed order id to reason. A getter
 * returns the raw server text, so callers handle decoding and the status comparison themselves.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One task (Gson). description is URL-encoded; status is "0".."4".
 */
public class Task implements Parcelable {

    private String id;
    private String name;
    private String commerce;
    private String company;
    private String industry;
    private String datetime;
    private String createtime;
    private String description;
    private String status;
    private String reason;

    public Task() {
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them. A mismatch would, for example,
     * put the status text into reason.
     */
    protected Task(Parcel in) {
        id = in.readString();
        name = in.readString();
        commerce = in.readString();
        company = in.readString();
        industry = in.readString();
        datetime = in.readString();
        createtime = in.readString();
        description = in.readString();
        status = in.readString();
        reason = in.readString();
    }

    /**
     * Rebuilds a Task through the protected parcel constructor.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCommerce() {
        return commerce;
    }

    public String getCompany() {
        return company;
    }

    public String getIndustry() {
        return industry;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Returned as received, with no decoding here.
     */
    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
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
        dest.writeString(commerce);
        dest.writeString(company);
        dest.writeString(industry);
        dest.writeString(datetime);
        dest.writeString(createtime);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(reason);
    }
}
