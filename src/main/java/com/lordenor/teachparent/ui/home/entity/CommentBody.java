package com.lordenor.teachparent.ui.home.entity;

/**
 * Request body of addArticleComment. parentId and parentUserId are 0 for a top-level comment.
 */
public class CommentBody {

    private int articleId;
    private long parentUserId;
    private String content;
    private int parentId;

    public CommentBody(int articleId, long parentUserId, String content, int parentId) {
        this.articleId = articleId;
        this.parentUserId = parentUserId;
        this.content = content;
        this.parentId = parentId;
    }
}
