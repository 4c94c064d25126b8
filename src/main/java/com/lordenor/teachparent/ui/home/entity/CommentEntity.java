package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of comments (or of one comment's replies) from getArticleCommentPage.
 */
public class CommentEntity extends BaseResult {

    private CommentDataBean data;

    public CommentDataBean getData() {
        return data;
    }

    /**
     * total counts all comments, records holds this page.
     */
    public static class CommentDataBean {

        private int total;
        private List<CommentBean> records;

        public int getTotal() {
            return total;
        }

        public List<CommentBean> getRecords() {
            return records;
        }
    }
}
