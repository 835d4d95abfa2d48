package com.jalvotia.model;

/**
 * One hot search key (Gson).
 */
public class HotKey {

    private String name;

    public HotKey() {
    }

    public String getName() {
        return name;
    }
}
