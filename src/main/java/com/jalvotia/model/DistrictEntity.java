package com.jalvotia.model;

/**
 * A district of assets/province_data.xml with its zip code.
 */
public class DistrictEntity {

    private String name;
    private String zipcode;

    public DistrictEntity(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }
}
