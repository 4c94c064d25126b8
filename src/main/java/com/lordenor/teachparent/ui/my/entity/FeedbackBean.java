package com.lordenor.teachparent.ui.my.entity;

/**
 * One feedback entry: sent by addOpinionPage and listed by getOpinionPage. images is a
 * comma-separated list of image URLs ("" when there are none); contact is the phone to reply to.
 */
public class FeedbackBean {

    private String content;
    private String createTime;
    private String images;
    private String contact;

    public FeedbackBean(String content, String createTime, String images, String contact) {
        this.content = content;
        this.createTime = createTime;
        this.images = images;
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
