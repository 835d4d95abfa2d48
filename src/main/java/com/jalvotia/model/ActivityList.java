package com.jalvotia.model;

/**
 * One row of the activity list (Gson, keys as in the server JSON).
 */
public class ActivityList {

    private String id;
    private String title;
    private String imageurl;
    private String datetime;
    private String address;
    private String enroll;

    public ActivityList() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getAddress() {
        return address;
    }

    public String getEnroll() {
        return enroll;
    }
}
