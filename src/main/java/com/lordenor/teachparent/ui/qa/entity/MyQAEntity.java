/*
 * Response wrapper whose data field holds a single QABean, alongside whatever BaseResult supplies.
 */
package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class MyQAEntity extends BaseResult {

    private QABean data;

    public QABean getData() {
        return data;
    }

    public void setData(QABean data) {
        this.data = data;
    }

}
