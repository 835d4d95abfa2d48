/*
 * Holds one image url and carries it through a Parcel by writing and reading that single string.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a trend (Gson). Parcelable so a Trend can be parcelled.
 */
public class ImageModel implements Parcelable {

    private String imageurl;

    public ImageModel() {
    }

    protected ImageModel(Parcel in) {
        imageurl = in.readString();
    }

    /**
     * Trend's parcel constructor uses this creator to rebuild its image list.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getImageurl() {
        return imageurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written; it must stay in step with the parcel constructor.
        dest.writeString(imageurl);
    }
}
