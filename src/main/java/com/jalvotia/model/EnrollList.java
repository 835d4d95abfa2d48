/*
 * Represents one enrolled person as nine strings: id, post, name, photo, company, industry,
 * commerce, role and user id. The record is Parcelable so Android can pass it between components.
 * writeToParcel writes the nine strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Any field added to one method must be added
 * at the same position in the other.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnrollList implements Parcelable{

    /**
     * id : 0
     * post : string
     * name : string
     * headphoto : string
     * company : string
     * industry : string
     * commerce : string
     * role : string
     * userid : 0
     */
    private String id;
    private String post;
    private String name;
    private String headphoto;
    private String company;
    private String industry;
    private String commerce;
    private String role;

    /**
     * All fields start null.
     */
    public EnrollList() {
    }

    /**
     * Nine readString calls in writeToParcel's order. Inserting a field on one side only would
     * shift every later value; for example, role would receive the user id's text.
     */
    protected EnrollList(Parcel in) {
        id = in.readString();
        post = in.readString();
        name = in.readString();
        headphoto = in.readString();
        company = in.readString();
        industry = in.readString();
        commerce = in.readString();
        role = in.readString();
        userid = in.readString();
    }

    /**
     * The framework entry point for unparcelling; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<EnrollList> CREATOR = new Creator<EnrollList>() {
        @Override
        public EnrollList createFromParcel(Parcel in) {
            return new EnrollList(in);
        }

        @Override
        public EnrollList[] newArray(int size) {
            return new EnrollList[size];
        }
    };

    public String getCommerce() {
        return commerce;
    }

    public String getCompany() {
        return company;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public String getRole() {
        return role;
    }

    public String getUserid() {
        return userid;
    }

    public void setCommerce(String commerce) {
        this.commerce = commerce;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Declared after the accessors but read and written last in the parcel layout.
     */
    private String userid;

    @Override
    public int describeContents() {
        // Zero: no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields survive the round trip as null.
        dest.writeString(id);
        dest.writeString(post);
        dest.writeString(name);
        dest.writeString(headphoto);
        dest.writeString(company);
        dest.writeString(industry);
        dest.writeString(commerce);
        dest.writeString(role);
        dest.writeString(userid);
    }
}
