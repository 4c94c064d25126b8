package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of experts from professorPage.
 */
public class ExpertListEntity extends BaseResult {

    private ExpertListDataBean data;

    public ExpertListDataBean getData() {
        return data;
    }

    /**
     * count counts all experts, data holds this page.
     */
    public static class ExpertListDataBean {

        private int count;
        private List<ExpertBean> data;

        public int getCount() {
            return count;
        }

        public List<ExpertBean> getData() {
            return data;
        }
    }
}
