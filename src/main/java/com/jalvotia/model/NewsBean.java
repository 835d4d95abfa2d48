/*
 * Mutable holder of id, title and url, filled through its setters and handed to another screen as
 * a Parcelable. The parcel constructor and writeToParcel both use the order id, title, url, and
 * any new field has to be added to both at the same position.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item passed to the detail screen (built locally).
 */
public class NewsBean implements Parcelable {

    private String id;
    private String title;
    private String url;

    public NewsBean() {
    }

    /**
     * Read order id, title, url matches writeToParcel.
     */
    protected NewsBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    /**
     * Rebuilds a NewsBean from a parcel through the protected constructor.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the parcel constructor's read order.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }
}
