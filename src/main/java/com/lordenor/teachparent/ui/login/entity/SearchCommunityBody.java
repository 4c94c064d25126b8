package com.lordenor.teachparent.ui.login.entity;

/**
 * Request body of searchCommunity. areaId is the lowest region level picked, or null for all.
 */
public class SearchCommunityBody {

    private String name;
    private Integer areaId;

    public SearchCommunityBody(String name, Integer areaId) {
        this.name = name;
        this.areaId = areaId;
    }
}
