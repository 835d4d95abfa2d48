package com.jalvotia.model;

import java.io.Serializable;

/**
 * One statistic point (Gson): count is drawn by the charts, date labels the axis.
 */
public class Unit implements Serializable {

    private float count;
    private String date;

    public Unit() {
    }

    public float getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }
}
