package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked item (commerce, company, contact, type, remind...): id and name, plus the
 * selected flag of the choose lists. Gson builds it from the server lists.
 */
public class Choose implements Parcelable {

    private String id;
    private String name;
    private boolean selected;

    public Choose() {
    }

    protected Choose(Parcel in) {
        id = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<Choose> CREATOR = new Creator<Choose>() {
        @Override
        public Choose createFromParcel(Parcel in) {
            return new Choose(in);
        }

        @Override
        public Choose[] newArray(int size) {
            return new Choose[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The name, as the lists that show a Choose by itself (ArrayAdapter) display it.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
