package com.jalvotia.model;

import java.util.List;

/**
 * A city of assets/province_data.xml with its districts (built by ProvinceXmlHandler).
 */
public class CityEntity {

    private String name;
    private List<DistrictEntity> districtList;

    public CityEntity(String name, List<DistrictEntity> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public List<DistrictEntity> getDistrictList() {
        return districtList;
    }
}
