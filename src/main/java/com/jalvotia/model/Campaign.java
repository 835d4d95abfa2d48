/*
 * Read-only holder whose six string fields are the same as ActivityList's. Gson fills them by
 * field name, so renaming a field leaves it null.
 */
package com.jalvotia.model;

/**
 * One campaign row of the activity search (Gson).
 */
public class Campaign {

    private String id;
    private String title;
    private String imageurl;
    private String datetime;
    private String address;
    private String enroll;

    public Campaign() {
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
