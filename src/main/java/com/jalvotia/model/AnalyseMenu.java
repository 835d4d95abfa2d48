package com.jalvotia.model;

/**
 * One entry of the data analysis menu.
 */
public class AnalyseMenu {

    private String id;
    private String title;

    public AnalyseMenu(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
