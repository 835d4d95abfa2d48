/*
 * Builds the province, city and district tree while SAX streams the file; after parsing,
 * getProvinces returns the provinces in document order.
 */
package com.jalvotia.util;

import com.jalvotia.model.CityEntity;
import com.jalvotia.model.DistrictEntity;
import com.jalvotia.model.ProvinceEntity;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler of assets/province_data.xml:
 * &lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;...
 */
public class ProvinceXmlHandler extends DefaultHandler {

    private final List<ProvinceEntity> provinces = new ArrayList<ProvinceEntity>();
    /**
     * The province and city currently open; no end tags are handled, so each stays current until
     * the next element of its kind starts.
     */
    private ProvinceEntity province;
    private CityEntity city;

    public List<ProvinceEntity> getProvinces() {
        return provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if ("province".equals(qName)) {
            province = new ProvinceEntity(attributes.getValue("name"), new ArrayList<CityEntity>());
            provinces.add(province);
        } else if ("city".equals(qName)) {
            city = new CityEntity(attributes.getValue("name"), new ArrayList<DistrictEntity>());
            // A city must follow a province element, and a district a city, or the current parent
            // is null.
            province.getCityList().add(city);
        } else if ("district".equals(qName)) {
            // getValue returns null for an absent attribute, so a district without a zipcode gets
            // null.
            city.getDistrictList().add(new DistrictEntity(attributes.getValue("name"),
                    attributes.getValue("zipcode")));
        }
    }
}
