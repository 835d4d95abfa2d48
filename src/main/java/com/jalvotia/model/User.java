/*
 * Holds another user's public profile as Gson fills it, and carries it between Android components
 * as a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: the eleven strings first, then the nested Dynamic. CREATOR is what the framework
 * calls to rebuild a User, or an array of them, from a Parcel.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another user's public info (Gson, "user"), with the latest dynamic.
 */
public class User implements Parcelable {

    private String id;
    private String name;
    private String sex;
    private String phone;
    private String introduction;
    private String nativeplace;
    private String industry;
    private String area;
    private String post;
    private String company;
    private String headphoto;
    private Dynamic dynamic;

    /**
     * No-argument constructor, used when Gson builds the object before setting its fields.
     */
    public User() {
    }

    /**
     * Reads must stay in step with writeToParcel. Every field here is a String, so swapping two
     * reads raises no error and just moves one field's text into another, for example a name into
     * sex.
     */
    protected User(Parcel in) {
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        phone = in.readString();
        introduction = in.readString();
        nativeplace = in.readString();
        industry = in.readString();
        area = in.readString();
        post = in.readString();
        company = in.readString();
        headphoto = in.readString();
        // The Dynamic is read with its own class loader, so that its CREATOR can be found.
        dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    /**
     * The framework looks up this exact public static final field named CREATOR when it unparcels
     * a User.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public String getIndustry() {
        return industry;
    }

    public String getArea() {
        return area;
    }

    public String getPost() {
        return post;
    }

    public String getCompany() {
        return company;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(phone);
        dest.writeString(introduction);
        dest.writeString(nativeplace);
        dest.writeString(industry);
        dest.writeString(area);
        dest.writeString(post);
        dest.writeString(company);
        dest.writeString(headphoto);
        // The flags are passed on to Dynamic's own writeToParcel, after all eleven strings.
        dest.writeParcelable(dynamic, flags);
    }
}
