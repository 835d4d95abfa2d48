/*
 * Holds one dynamic entry (id, content, count, image and datetime, all strings), which Commerce
 * and Company nest and parcel along with themselves. writeToParcel writes the fields in the order
 * id, content, count, image, datetime, and the Parcel constructor reads that same order. This
 * order differs from the field declarations, so any edit must touch both methods.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * id : string
 * content : string
 * image : string
 */
public class Dynamic implements Parcelable {


    private String id;
    private String content;
    private String image;
    /**
     * A string rather than a number, and not listed in the schema comment above.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Dynamic() {

    }

    /**
     * Reads count before image and datetime last, mirroring writeToParcel; swapping any two reads
     * would silently exchange those fields' values.
     */
    protected Dynamic(Parcel in) {
        id = in.readString();
        content = in.readString();
        count = in.readString();
        image = in.readString();
        datetime = in.readString();
    }

    public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel in) {
            return new Dynamic(in);
        }

        @Override
        public Dynamic[] newArray(int size) {
            return new Dynamic[size];
        }
    };

    /**
     * The parameters follow the parcel order, so count comes before image.
     */
    public Dynamic(String id, String content, String count, String image, String datetime) {
        this.id = id;
        this.content = content;
        this.count = count;
        this.image = image;
        this.datetime = datetime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    private String datetime;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(count);
        dest.writeString(image);
        // Goes through the getter, which returns the datetime field unchanged.
        dest.writeString(getDatetime());
    }
}
