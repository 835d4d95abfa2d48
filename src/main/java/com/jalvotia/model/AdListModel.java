/*
 * Read-only holder of three strings, filled by Gson through the no-arg constructor since there are
 * no setters.
 */
package com.jalvotia.model;

/**
 * One banner/welcome ad of "adlist" (Gson).
 */
public class AdListModel {

    private String imagepath;
    private String title;
    private String content;

    public AdListModel() {
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
