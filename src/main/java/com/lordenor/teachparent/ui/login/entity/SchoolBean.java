/*
 * Holds a school's id and name; the two-argument constructor builds one locally, while the empty
 * one leaves id 0 and name null.
 */
package com.lordenor.teachparent.ui.login.entity;

/**
 * One school. Also kept in UserInfo.
 */
public class SchoolBean {

    private int id;
    private String name;

    public SchoolBean() {
    }

    public SchoolBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
