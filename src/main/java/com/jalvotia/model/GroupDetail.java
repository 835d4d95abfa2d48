/*
 * Read-only holder of nine strings filled by Gson; a key missing from the JSON leaves its field
 * null.
 */
package com.jalvotia.model;

/**
 * Group ("yi circle") detail (Gson). count is shown with setText, so it stays a String.
 */
public class GroupDetail {

    private String groupid;
    private String name;
    private String imageurl;
    private String count;
    private String description;
    private String datetime;
    private String createuser;
    private String status;
    private String amount;

    /**
     * No-arg constructor lets Gson create the object before setting fields by reflection.
     */
    public GroupDetail() {
    }

    /**
     * Spelt groupid here, unlike GroupModel's gorupid; each must match its own JSON.
     */
    public String getGroupid() {
        return groupid;
    }

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getCreateuser() {
        return createuser;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
