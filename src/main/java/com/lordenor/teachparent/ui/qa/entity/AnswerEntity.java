package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of a question's replies from getGuardianReplyPage.
 */
public class AnswerEntity extends BaseResult {

    private AnswerDataBean data;

    public AnswerDataBean getData() {
        return data;
    }

    /**
     * records holds this page.
     */
    public static class AnswerDataBean {

        private List<AnswerBean> records;

        public List<AnswerBean> getRecords() {
            return records;
        }
    }
}
