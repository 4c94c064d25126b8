package com.lordenor.teachparent.ui.login.entity;

import java.util.List;

/**
 * The grade list from getGrade.
 */
public class GradeData {

    private List<GradeBean> data;

    public List<GradeBean> getData() {
        return data;
    }
}
