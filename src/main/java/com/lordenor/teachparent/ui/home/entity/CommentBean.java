package com.lordenor.teachparent.ui.home.entity;

/**
 * One article comment. child is the latest reply shown under it, childCount the number of
 * replies. titles is the commenter's title line.
 */
public class CommentBean {

    private int id;
    private long userId;
    private String userName;
    private String userPhoto;
    private String titles;
    private String content;
    private String createTime;
    private int childCount;
    private CommentBean child;

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getTitles() {
        return titles;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getChildCount() {
        return childCount;
    }

    public CommentBean getChild() {
        return child;
    }
}
