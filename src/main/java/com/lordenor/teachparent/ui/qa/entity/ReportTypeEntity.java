package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * The report types from getTipOffType; data is a bare list.
 */
public class ReportTypeEntity extends BaseResult {

    private List<ReportTypeBean> data;

    public List<ReportTypeBean> getData() {
        return data;
    }
}
