/*
 * Read-only profile holder filled by Gson and passed between screens as a Parcelable, with no
 * setters. Its parcel layout is nine strings followed by two ints, written and read in one fixed
 * order.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's own info (Gson, "user"). role and status are numbers.
 */
public class MyInfo implements Parcelable {

    private String id;
    private String name;
    private String headphoto;
    private String post;
    private String company;
    private String industry;
    private String commerce;
    private String commerceid;
    private String companyid;
    /**
     * role and status are ints, so Gson parses them from JSON numbers and an absent key leaves
     * them at 0.
     */
    private int role;
    private int status;

    public MyInfo() {
    }

    /**
     * Reads nine strings and then two ints in the order writeToParcel writes them. Reordering only
     * one side would put, for example, the company value into post.
     */
    protected MyInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        headphoto = in.readString();
        post = in.readString();
        company = in.readString();
        industry = in.readString();
        commerce = in.readString();
        commerceid = in.readString();
        companyid = in.readString();
        role = in.readInt();
        status = in.readInt();
    }

    /**
     * Rebuilds a MyInfo from a parcel through the protected constructor.
     */
    public static final Creator<MyInfo> CREATOR = new Creator<MyInfo>() {
        @Override
        public MyInfo createFromParcel(Parcel in) {
            return new MyInfo(in);
        }

        @Override
        public MyInfo[] newArray(int size) {
            return new MyInfo[size];
        }
    };

    /**
     * There are no setters, so every value comes from Gson or from a parcel.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getPost() {
        return post;
    }

    public String getCompany() {
        return company;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCommerce() {
        return commerce;
    }

    public String getCommerceid() {
        return commerceid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headphoto);
        dest.writeString(post);
        dest.writeString(company);
        dest.writeString(industry);
        dest.writeString(commerce);
        dest.writeString(commerceid);
        dest.writeString(companyid);
        dest.writeInt(role);
        dest.writeInt(status);
    }
}
