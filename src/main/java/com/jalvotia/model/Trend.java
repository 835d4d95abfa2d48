/*
 * Holds a trend's fields as Gson fills them, with no setters except the image list. The callers
 * parse the images and attach them with setImageModelList. Through a Parcel it writes nineteen
 * strings, then role as an int, then the image list as a typed list, and the parcel constructor
 * reads them back in that same order.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One trend (dynamic) of the lists and the detail screen (Gson). The "images" string is
 * parsed on its own by the callers and set with setImageModelList. type "1" is a relay.
 */
public class Trend implements Parcelable {

    private String id;
    private String dynamicid;
    private String userid;
    private String name;
    private String headphoto;
    private String post;
    private String company;
    private String industry;
    private String datetime;
    private String content;
    private String indexs;
    private String type;
    private String opportunity;
    private String repeattext;
    private String rindexs;
    private String rname;
    private String rpost;
    private String ruser;
    private String shareurl;
    /**
     * An int, so Gson parses it from a JSON number and an absent key leaves it at 0.
     */
    private int role;
    /**
     * Not filled from the trend JSON by this class; it stays null until setImageModelList is
     * called.
     */
    private List<ImageModel> imageModelList;

    public Trend() {
    }

    /**
     * Reads nineteen strings, then the int, then the list, in the order writeToParcel uses.
     * Changing the order on one side only would misplace every later value.
     */
    protected Trend(Parcel in) {
        id = in.readString();
        dynamicid = in.readString();
        userid = in.readString();
        name = in.readString();
        headphoto = in.readString();
        post = in.readString();
        company = in.readString();
        industry = in.readString();
        datetime = in.readString();
        content = in.readString();
        indexs = in.readString();
        type = in.readString();
        opportunity = in.readString();
        repeattext = in.readString();
        rindexs = in.readString();
        rname = in.readString();
        rpost = in.readString();
        ruser = in.readString();
        shareurl = in.readString();
        role = in.readInt();
        // Rebuilds each image through ImageModel.CREATOR. A list written as null comes back null.
        imageModelList = in.createTypedArrayList(ImageModel.CREATOR);
    }

    /**
     * Rebuilds a Trend through the protected parcel constructor.
     */
    public static final Creator<Trend> CREATOR = new Creator<Trend>() {
        @Override
        public Trend createFromParcel(Parcel in) {
            return new Trend(in);
        }

        @Override
        public Trend[] newArray(int size) {
            return new Trend[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public String getUserid() {
        return userid;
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

    public String getDatetime() {
        return datetime;
    }

    public String getContent() {
        return content;
    }

    public String getIndexs() {
        return indexs;
    }

    public String getType() {
        return type;
    }

    public String getOpportunity() {
        return opportunity;
    }

    public String getRepeattext() {
        return repeattext;
    }

    public String getRindexs() {
        return rindexs;
    }

    public String getRname() {
        return rname;
    }

    public String getRpost() {
        return rpost;
    }

    public String getRuser() {
        return ruser;
    }

    public String getShareurl() {
        return shareurl;
    }

    public int getRole() {
        return role;
    }

    /**
     * May return null when no list has been set.
     */
    public List<ImageModel> getImageModelList() {
        return imageModelList;
    }

    /**
     * Stores the given list reference itself; later changes to that list show through this getter.
     */
    public void setImageModelList(List<ImageModel> imageModelList) {
        this.imageModelList = imageModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dynamicid);
        dest.writeString(userid);
        dest.writeString(name);
        dest.writeString(headphoto);
        dest.writeString(post);
        dest.writeString(company);
        dest.writeString(industry);
        dest.writeString(datetime);
        dest.writeString(content);
        dest.writeString(indexs);
        dest.writeString(type);
        dest.writeString(opportunity);
        dest.writeString(repeattext);
        dest.writeString(rindexs);
        dest.writeString(rname);
        dest.writeString(rpost);
        dest.writeString(ruser);
        dest.writeString(shareurl);
        // role goes after the strings and the list goes last, matching the parcel constructor.
        dest.writeInt(role);
        dest.writeTypedList(imageModelList);
    }
}
