package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of this user's feedback from getOpinionPage.
 */
public class FeedbackListEntity extends BaseResult {

    private FeedbackListDataBean data;

    public FeedbackListDataBean getData() {
        return data;
    }

    /**
     * total counts all entries, records holds this page.
     */
    public static class FeedbackListDataBean {

        private int total;
        private List<FeedbackBean> records;

        public int getTotal() {
            return total;
        }

        public List<FeedbackBean> getRecords() {
            return records;
        }
    }
}
