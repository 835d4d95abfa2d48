/*
 * Parcelable holder of four strings; the parcel constructor reads them in the same order
 * writeToParcel writes them (id, title, name, phone), and the two must stay aligned or values
 * shift between fields.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One contact of a commerce or company: {"title","name","phone"}. The server key of the post is
 * "title", so the field carries that name and getPost/setPost read and write it.
 */
public class Contact implements Parcelable {

    private String id;
    private String title;
    private String name;
    private String phone;

    public Contact() {
    }

    /**
     * The post argument is stored in title, the field that the server key and the parcel both use.
     */
    public Contact(String id, String post, String name, String phone) {
        this.id = id;
        this.title = post;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Reads id, title, name, phone, the exact write order of writeToParcel.
     */
    protected Contact(Parcel in) {
        id = in.readString();
        title = in.readString();
        name = in.readString();
        phone = in.readString();
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns title; there is no field named post.
     */
    public String getPost() {
        return title;
    }

    public void setPost(String post) {
        this.title = post;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id has no getter, so it is only carried through the parcel; the write order must match
        // the parcel constructor.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(phone);
    }
}
