package com.lordenor.teachparent.ui.login.entity;

/**
 * One grade. Also kept in UserInfo.
 */
public class GradeBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
