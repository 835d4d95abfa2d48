/*
 * Holds one comment entry as ten nullable strings: its id, text and timestamp, plus the poster's
 * user id, role, name, photo, industry, commerce and post. It can travel between Android
 * components inside a Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore always be changed together.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentModel implements Parcelable {


    /**
     * id : 0
     * content : string
     * userid : 0
     * role : string
     * username : string
     * headphoto : string
     * industry : string
     * commerce : string
     * post : string
     * datetime : string
     */

    private String id;

    /**
     * Leaves every field null until a setter runs.
     */
    public CommentModel() {
    }

    private String content;
    private String userid;
    private String role;
    private String username;
    private String headphoto;
    private String industry;
    private String commerce;
    private String post;
    private String datetime;

    /**
     * Reads the ten strings in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field; for
     * example, role would receive the user id's text.
     */
    protected CommentModel(Parcel in) {
        id = in.readString();
        content = in.readString();
        userid = in.readString();
        role = in.readString();
        username = in.readString();
        headphoto = in.readString();
        industry = in.readString();
        commerce = in.readString();
        post = in.readString();
        datetime = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances and
     * arrays from a Parcel, so it must keep this name and visibility.
     */
    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel in) {
            return new CommentModel(in);
        }

        @Override
        public CommentModel[] newArray(int size) {
            // Only allocates the array, so every slot starts null.
            return new CommentModel[size];
        }
    };

    public String getCommerce() {
        return commerce;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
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

    public String getPost() {
        return post;
    }

    public String getRole() {
        return role;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setCommerce(String commerce) {
        this.commerce = commerce;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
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

    public void setPost(String post) {
        this.post = post;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout the Parcel constructor reads back. A null field
        // is written as a null string and comes back as null.
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(userid);
        dest.writeString(role);
        dest.writeString(username);
        dest.writeString(headphoto);
        dest.writeString(industry);
        dest.writeString(commerce);
        dest.writeString(post);
        dest.writeString(datetime);
    }
}
