package com.lordenor.teachparent.ui.qa.entity;

/**
 * One subject (major) experts are grouped by.
 */
public class MajorBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
