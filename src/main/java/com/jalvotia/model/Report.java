package com.jalvotia.model;

/**
 * One row of the work report list (Gson). status "0" means not yet read over.
 */
public class Report {

    private String id;
    private String date;
    private String time;
    private String status;

    public Report() {
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
