/*
 * Represents one pickable contact with eight String attributes and a selection flag, passed
 * between Android components as a Parcelable. writeToParcel writes the strings in declaration
 * order followed by the flag, and the Parcel constructor reached through CREATOR reads them back
 * in the same order, so both must change together.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AtContactModel implements Parcelable {

    private String id;
    private String name;
    private String role;
    private String headphoto;
    private String industry;
    private String company;
    private String commerce;
    private String post;

    /**
     * Part of the parcelled state, so a selection made before passing the object on is still set
     * on the receiving side.
     */
    private boolean isSelected;

    public AtContactModel() {

    }

    /**
     * Arguments follow the same order as the fields and the parcel; every value is stored as
     * given, null included.
     */
    public AtContactModel(String id, String name, String role, String headphoto, String industry, String company, String commerce, String post, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.role = role;
        this.headphoto = headphoto;
        this.industry = industry;
        this.company = company;
        this.commerce = commerce;
        this.post = post;
        this.isSelected = isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCommerce(String commerce) {
        this.commerce = commerce;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompany() {
        return company;
    }

    public String getCommerce() {
        return commerce;
    }

    public String getPost() {
        return post;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.role);
        dest.writeString(this.headphoto);
        dest.writeString(this.industry);
        dest.writeString(this.company);
        dest.writeString(this.commerce);
        dest.writeString(this.post);
        // The flag travels as one byte, 1 for true and 0 for false, and the Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected AtContactModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.role = in.readString();
        this.headphoto = in.readString();
        this.industry = in.readString();
        this.company = in.readString();
        this.commerce = in.readString();
        this.post = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<AtContactModel> CREATOR = new Creator<AtContactModel>() {
        public AtContactModel createFromParcel(Parcel source) {
            return new AtContactModel(source);
        }

        public AtContactModel[] newArray(int size) {
            return new AtContactModel[size];
        }
    };

    @Override
    public String toString() {
        // Returns the name alone, so string concatenation or any other text rendering of this
        // object shows just the name.
        return name;
    }
}
