package com.lordenor.teachparent.ui.login.entity;

/**
 * Request body of searchSchool. areaId is the lowest region level picked, or null for all.
 */
public class SearchSchoolBody {

    private String name;
    private Integer areaId;

    public SearchSchoolBody(String name, Integer areaId) {
        this.name = name;
        this.areaId = areaId;
    }
}
