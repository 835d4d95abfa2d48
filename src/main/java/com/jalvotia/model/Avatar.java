/*
 * Pairs an id with a headphoto string and passes the pair as a Parcelable, writing and reading id
 * first and headphoto second.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Avatar implements Parcelable {
    private String id;
    private String headphoto;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The avatar accessors read and write the headphoto field; no field is named avatar.
     */
    public void setAvatar(String avatar) {
        this.headphoto = avatar;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return headphoto;
    }

    public Avatar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.headphoto);
    }

    protected Avatar(Parcel in) {
        this.id = in.readString();
        this.headphoto = in.readString();
    }

    public static final Parcelable.Creator<Avatar> CREATOR = new Parcelable.Creator<Avatar>() {
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
