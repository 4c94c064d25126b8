package com.lordenor.teachparent.ui.qa.entity;

import java.util.List;

/**
 * One reply in a question's conversation. statusName is the review state as text ("待审核" while
 * under review); resources are its pictures and videos.
 */
public class AnswerBean {

    private int id;
    private String statusName;
    private String photo;
    private String fromUserName;
    private String content;
    private List<ResourcesBean> resources;

    public int getId() {
        return id;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getContent() {
        return content;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }
}
