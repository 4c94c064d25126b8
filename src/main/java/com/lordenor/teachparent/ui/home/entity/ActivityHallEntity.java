/*
 * Response type extending BaseResult whose public data field holds a single ActivityDetailBean,
 * also reachable through a getter and setter.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class ActivityHallEntity extends BaseResult {

    public ActivityDetailBean data;

    public ActivityDetailBean getData() {
        return data;
    }

    public void setData(ActivityDetailBean data) {
        this.data = data;
    }


}
