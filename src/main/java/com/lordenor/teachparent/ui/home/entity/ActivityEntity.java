package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * Banner list from getActivityInfoList; data is a bare list.
 */
public class ActivityEntity extends BaseResult {

    private List<ActivityBean> data;

    public List<ActivityBean> getData() {
        return data;
    }
}
