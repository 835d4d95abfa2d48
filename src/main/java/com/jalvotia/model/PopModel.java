package com.jalvotia.model;

/**
 * One entry of a popup filter list (type or city), built by Gson or locally ("全部类型").
 */
public class PopModel {

    private String id;
    private String name;
    private boolean isSelected;

    public PopModel() {
    }

    public PopModel(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
