package com.jalvotia.model;

/**
 * Counts and share url of one news item (Gson).
 */
public class NewsDetail {

    private String sharecount;
    private String reviewcount;
    private String shareurl;

    public NewsDetail() {
    }

    public String getSharecount() {
        return sharecount;
    }

    public String getReviewcount() {
        return reviewcount;
    }

    public String getShareurl() {
        return shareurl;
    }
}
