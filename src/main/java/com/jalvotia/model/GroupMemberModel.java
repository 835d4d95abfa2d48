/*
 * Holds one group member's id, post, name, role, photo, company, industry and commerce as eight
 * strings, and carries the record through an Android Parcel. The fields are declared in scattered
 * places. writeToParcel and the Parcel constructor, reached through CREATOR, both follow the order
 * id, post, name, role, headphoto, company, industry, commerce, and must keep matching. toString
 * reports only the name.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberModel implements Parcelable {

    public GroupMemberModel() {
    }

    /**
     * The static initializer only creates the anonymous Creator. The Parcel constructor runs
     * later, when the framework unparcels an instance.
     */
    public static final Creator<GroupMemberModel> CREATOR = new Creator<GroupMemberModel>() {
        @Override
        public GroupMemberModel createFromParcel(Parcel in) {
            return new GroupMemberModel(in);
        }

        @Override
        public GroupMemberModel[] newArray(int size) {
            return new GroupMemberModel[size];
        }
    };

    public String getCommerce() {
        return commerce;
    }

    public void setCommerce(String commerce) {
        this.commerce = commerce;
    }

    private String commerce;
    private String company;
    private String headphoto;

    /**
     * Reads role before headphoto, matching writeToParcel rather than the declaration order.
     */
    protected GroupMemberModel(Parcel in) {
        id = in.readString();
        post = in.readString();
        name = in.readString();
        role = in.readString();
        headphoto = in.readString();
        company = in.readString();
        industry = in.readString();
        commerce = in.readString();
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }
    public String getHeadphoto() {
        return headphoto;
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

    private String id;
    private String post;
    private String name;
    private String role;
    private String industry;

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

    @Override
    public int describeContents() {
        // Zero: no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This layout must stay identical to the reads in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(post);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(headphoto);
        dest.writeString(company);
        dest.writeString(industry);
        dest.writeString(commerce);
    }

    @Override
    public String toString() {
        // Includes only the name: a name of "A" gives "getName:A" followed by a newline, and a
        // null name gives "getName:null".
        return "getName:" + getName() + "\n";
    }
}
