/*
 * Read-only holder of five strings filled by Gson by field name.
 */
package com.jalvotia.model;

/**
 * One news row (Gson).
 */
public class NewsList {

    private String id;
    private String title;
    private String content;
    private String imageurl;
    private String contenturl;

    public NewsList() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageurl() {
        return imageurl;
    }

    /**
     * Kept apart from imageurl; each field has its own key.
     */
    public String getContenturl() {
        return contenturl;
    }
}
