/*
 * Holds one followed entry as six Strings and passes it between Android components as a
 * Parcelable. writeToParcel writes id, headphoto, name, type, industry and userid in that
 * sequence, which differs from the field declaration order. The Parcel constructor reads the same
 * sequence, and that sequence, not the declaration order, is what both sides must keep in step.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Attention implements Parcelable {

    private String industry;
    private String type;
    private String name;
    private String id;
    private String headphoto;
    private String userid;

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIndustry() {
        return industry;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getUserid() {
        return userid;
    }

    public Attention() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value is a String, so a mismatched read order would still run and silently put
        // values in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.headphoto);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.industry);
        dest.writeString(this.userid);
    }

    protected Attention(Parcel in) {
        this.id = in.readString();
        this.headphoto = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.industry = in.readString();
        this.userid = in.readString();
    }

    public static final Creator<Attention> CREATOR = new Creator<Attention>() {
        public Attention createFromParcel(Parcel source) {
            return new Attention(source);
        }

        public Attention[] newArray(int size) {
            return new Attention[size];
        }
    };
}
