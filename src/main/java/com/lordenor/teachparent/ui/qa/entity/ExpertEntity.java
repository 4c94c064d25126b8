/*
 * Response wrapper whose data field holds one ExpertBean, alongside the fields inherited from
 * BaseResult.
 */
package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class ExpertEntity extends BaseResult {

    private ExpertBean data;

    public ExpertBean getData() {
        return data;
    }

    public void setData(ExpertBean data) {
        this.data = data;
    }

}
