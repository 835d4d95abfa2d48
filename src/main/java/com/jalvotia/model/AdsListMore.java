package com.jalvotia.model;

/**
 * One row of the alliance ad list (Gson).
 */
public class AdsListMore {

    private String id;
    private String imageurl;

    public AdsListMore() {
    }

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }
}
