/*
 * Read-only holder of eight strings filled by Gson by field name, with no setters.
 */
package com.jalvotia.model;

/**
 * One group of the group lists (Gson). gorupid is spelt as the server sends it.
 */
public class GroupModel {

    private String id;
    /**
     * Gson matches this exact name with no annotation, so correcting the spelling would leave it
     * null.
     */
    private String gorupid;
    private String name;
    private String imageurl;
    private String count;
    private String description;
    private String amount;
    private String status;

    public GroupModel() {
    }

    public String getId() {
        return id;
    }

    public String getGorupid() {
        return gorupid;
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

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
