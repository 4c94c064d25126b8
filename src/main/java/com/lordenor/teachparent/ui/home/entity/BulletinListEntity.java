package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of bulletins from getBulletinPage. data is public.
 */
public class BulletinListEntity extends BaseResult {

    public BulletinListDataBean data;

    /**
     * total counts all bulletins, records holds this page.
     */
    public static class BulletinListDataBean {

        private int total;
        private List<BulletinBean> records;

        public int getTotal() {
            return total;
        }

        public List<BulletinBean> getRecords() {
            return records;
        }
    }
}
