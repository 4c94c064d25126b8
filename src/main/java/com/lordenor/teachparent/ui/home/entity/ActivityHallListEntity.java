package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of the activity hall from getActivityPage.
 */
public class ActivityHallListEntity extends BaseResult {

    private ActivityHallListDataBean data;

    public ActivityHallListDataBean getData() {
        return data;
    }

    /**
     * total counts all activities, records holds this page.
     */
    public static class ActivityHallListDataBean {

        private int total;
        private List<ActivityDetailBean> records;

        public int getTotal() {
            return total;
        }

        public List<ActivityDetailBean> getRecords() {
            return records;
        }
    }
}
