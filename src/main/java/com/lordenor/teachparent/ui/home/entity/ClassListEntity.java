package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of courses from getCourseByPageAndTagId. data is public.
 */
public class ClassListEntity extends BaseResult {

    public ClassListDataBean data;

    /**
     * total counts all courses of the tag, records holds this page.
     */
    public static class ClassListDataBean {

        private int total;
        private List<ClassBean> records;

        public int getTotal() {
            return total;
        }

        public List<ClassBean> getRecords() {
            return records;
        }
    }
}
