package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of this user's questions from myQuestionPage.
 */
public class MyQAListEntity extends BaseResult {

    private MyQAListDataBean data;

    public MyQAListDataBean getData() {
        return data;
    }

    /**
     * records holds this page.
     */
    public static class MyQAListDataBean {

        private List<QABean> records;

        public List<QABean> getRecords() {
            return records;
        }
    }
}
