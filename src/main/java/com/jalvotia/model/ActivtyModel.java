/*
 * Holds one activity record as Strings plus a list of enrolment entries, and passes it between
 * Android components as a Parcelable. Callers fill it through the setters after the no-argument
 * constructor. writeToParcel flattens the sixteen strings and then the list, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. That shared
 * sequence is the only contract between sender and receiver, so a field added, removed or moved on
 * one side must change the same way on the other. Values named like counts are Strings too, so any
 * arithmetic needs parsing by the caller.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivtyModel implements Parcelable {

    private String content;
    private String id;
    private String headphoto;
    private String username;
    private String title;
    private String status;
    private String address;
    private String imageurl;
    private String datetime;
    private String surplus;
    private String enroll;
    private String groupid;
    private String sharecount;
    private String reviewcount;
    private String mystatus;
    private String shareurl;
    /**
     * Null until setEnrolllist is called; after unparcelling it is never null.
     */
    private List<EnrolllistEntity> enrolllist;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setEnroll(String enroll) {
        this.enroll = enroll;
    }

    public void setEnrolllist(List<EnrolllistEntity> enrolllist) {
        this.enrolllist = enrolllist;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setSharecount(String sharecount) {
        this.sharecount = sharecount;
    }

    public void setReviewcount(String reviewcount) {
        this.reviewcount = reviewcount;
    }

    public void setMystatus(String mystatus) {
        this.mystatus = mystatus;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getEnroll() {
        return enroll;
    }

    public List<EnrolllistEntity> getEnrolllist() {
        return enrolllist;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getSharecount() {
        return sharecount;
    }

    public String getReviewcount() {
        return reviewcount;
    }

    public String getMystatus() {
        return mystatus;
    }

    public String getShareurl() {
        return shareurl;
    }



    /**
     * Used before filling through the setters; every field, enrolllist included, starts null.
     */
    public ActivtyModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content this flag
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString accepts null, and the matching readString gives null back.
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.headphoto);
        dest.writeString(this.username);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.address);
        dest.writeString(this.imageurl);
        dest.writeString(this.datetime);
        dest.writeString(this.surplus);
        dest.writeString(this.enroll);
        dest.writeString(this.groupid);
        dest.writeString(this.sharecount);
        dest.writeString(this.reviewcount);
        dest.writeString(this.mystatus);
        dest.writeString(this.shareurl);
        // EnrolllistEntity is Serializable, not Parcelable, so each entry is written with Java
        // serialization. A null list is written as a negative count and reads back as an empty
        // list.
        dest.writeList(this.enrolllist);
    }

    protected ActivtyModel(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.headphoto = in.readString();
        this.username = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.address = in.readString();
        this.imageurl = in.readString();
        this.datetime = in.readString();
        this.surplus = in.readString();
        this.enroll = in.readString();
        this.groupid = in.readString();
        this.sharecount = in.readString();
        this.reviewcount = in.readString();
        this.mystatus = in.readString();
        this.shareurl = in.readString();
        // readList appends to the list it is given, so a fresh ArrayList is made first; this is
        // also why the result is never null.
        this.enrolllist = new ArrayList<EnrolllistEntity>();
        // Passing the nested class's loader lets the serialized entries resolve back to
        // EnrolllistEntity.
        in.readList(this.enrolllist, EnrolllistEntity.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ActivtyModel> CREATOR = new Creator<ActivtyModel>() {
        public ActivtyModel createFromParcel(Parcel source) {
            return new ActivtyModel(source);
        }

        public ActivtyModel[] newArray(int size) {
            return new ActivtyModel[size];
        }
    };

    /**
     * One enrolment entry with an id and a headphoto, Serializable so it can ride inside the
     * parent's parcelled list.
     */
    public static class EnrolllistEntity implements Serializable {

        private String id;
        private String headphoto;

        public void setId(String id) {
            this.id = id;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }

        public String getId() {
            return id;
        }

        public String getHeadphoto() {
            return headphoto;
        }
    }
}
