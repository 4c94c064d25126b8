package com.lordenor.teachparent.ui.home.entity;

/**
 * One tag. Lists of tags are also stored as JSON by SPUtils (my tags, all tags).
 */
public class TabBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
