package com.jalvotia.model;

import java.util.List;

/**
 * A province of assets/province_data.xml with its cities (built by ProvinceXmlHandler).
 */
public class ProvinceEntity {

    private String name;
    private List<CityEntity> cityList;

    public ProvinceEntity(String name, List<CityEntity> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }
}
