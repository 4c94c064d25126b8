package com.lordenor.teachparent.ui.qa.entity;

/**
 * One question in the search result; status as in QABean.
 */
public class QuestionBean {

    private int id;
    private int status;
    private String title;
    private String content;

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
}
