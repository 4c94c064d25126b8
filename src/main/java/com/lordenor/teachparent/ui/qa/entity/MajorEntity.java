package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of subjects from major.
 */
public class MajorEntity extends BaseResult {

    private MajorDataBean data;

    public MajorDataBean getData() {
        return data;
    }

    /**
     * data holds this page.
     */
    public static class MajorDataBean {

        private List<MajorBean> data;

        public List<MajorBean> getData() {
            return data;
        }
    }
}
