/*
 * Response wrapper whose data is a list of QAScrollBean items; the list stays null until setData
 * is called.
 */
package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

public class QAScrollEntity extends BaseResult {


    private List<QAScrollBean> data;

    public List<QAScrollBean> getData() {
        return data;
    }

    public void setData(List<QAScrollBean> data) {
        this.data = data;
    }

}
