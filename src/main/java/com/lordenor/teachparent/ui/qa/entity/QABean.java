package com.lordenor.teachparent.ui.qa.entity;

import java.util.List;

/**
 * One question. status 0 = waiting for a reply, 1 = replied, 2 = closed. tagNames is a
 * comma-separated list; resources are its pictures and videos; professorUserId is the user id of the
 * expert it was put to.
 */
public class QABean {

    private int id;
    private int status;
    private String title;
    private String content;
    private String tagNames;
    private List<ResourcesBean> resources;
    private String professorName;
    private long professorUserId;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTagNames() {
        return tagNames;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public String getProfessorName() {
        return professorName;
    }

    public long getProfessorUserId() {
        return professorUserId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
