/*
 * Holds one report type's id and display name, read-only through two getters.
 */
package com.lordenor.teachparent.ui.qa.entity;

/**
 * One report type.
 */
public class ReportTypeBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
