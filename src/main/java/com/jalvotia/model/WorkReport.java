/*
 * Holds one work report as Gson fills it, and passes it between screens as a Parcelable. Twelve
 * string fields make up the whole state. The Parcel constructor reads them back in the same order
 * that writeToParcel writes them, and CREATOR ties the two together for the framework. The getters
 * return the stored text unchanged. content and plan stay encoded, and the id lists stay
 * comma-joined, so any decoding or splitting is left to the callers.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One work report (Gson, "report"). content and plan are URL-encoded; correlation and
 * readovers are comma-joined user ids.
 */
public class WorkReport implements Parcelable {

    private String id;
    private String userid;
    private String username;
    private String date;
    private String content;
    private String plan;
    private String correlation;
    private String correlationtag;
    private String readovers;
    private String readoverstag;
    private String readover;
    private String status;

    /**
     * Gson uses this no-argument constructor, then sets the private fields directly.
     */
    public WorkReport() {
    }

    /**
     * The order must match writeToParcel field for field. All twelve are strings, so a mismatch is
     * not caught; it only shifts values into the wrong fields.
     */
    protected WorkReport(Parcel in) {
        id = in.readString();
        userid = in.readString();
        username = in.readString();
        date = in.readString();
        content = in.readString();
        plan = in.readString();
        correlation = in.readString();
        correlationtag = in.readString();
        readovers = in.readString();
        readoverstag = in.readString();
        readover = in.readString();
        status = in.readString();
    }

    /**
     * The framework finds this field by its name, CREATOR, in order to rebuild reports and arrays
     * of reports from a Parcel.
     */
    public static final Creator<WorkReport> CREATOR = new Creator<WorkReport>() {
        @Override
        public WorkReport createFromParcel(Parcel in) {
            return new WorkReport(in);
        }

        @Override
        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getPlan() {
        return plan;
    }

    public String getCorrelation() {
        return correlation;
    }

    public String getCorrelationtag() {
        return correlationtag;
    }

    public String getReadovers() {
        return readovers;
    }

    public String getReadoverstag() {
        return readoverstag;
    }

    public String getReadover() {
        return readover;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(username);
        dest.writeString(date);
        dest.writeString(content);
        dest.writeString(plan);
        dest.writeString(correlation);
        dest.writeString(correlationtag);
        dest.writeString(readovers);
        dest.writeString(readoverstag);
        dest.writeString(readover);
        dest.writeString(status);
    }
}
