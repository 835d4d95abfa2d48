/*
 * Read-only holder of five strings filled by Gson by field name.
 */
package com.jalvotia.model;

/**
 * One person of the search results (Gson).
 */
public class Person {

    private String id;
    private String name;
    private String headphoto;
    private String post;
    private String company;

    /**
     * No-arg constructor lets Gson create the object before setting its fields.
     */
    public Person() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getPost() {
        return post;
    }

    public String getCompany() {
        return company;
    }
}
