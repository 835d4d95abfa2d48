/*
 * Mutable holder of three strings set through setters, carried between screens as a Parcelable.
 * Both the parcel constructor and writeToParcel use the order name, cc, job, and adding a field
 * means adding it to both at the same position.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A participant picked for a schedule (built locally).
 */
public class Participant implements Parcelable {

    private String name;
    private String cc;
    private String job;

    public Participant() {
    }

    /**
     * Reads name, cc, job in the order writeToParcel writes them.
     */
    protected Participant(Parcel in) {
        name = in.readString();
        cc = in.readString();
        job = in.readString();
    }

    /**
     * Rebuilds a Participant through the protected parcel constructor.
     */
    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel in) {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order above, or values shift between fields.
        dest.writeString(name);
        dest.writeString(cc);
        dest.writeString(job);
    }
}
