package com.lordenor.teachparent.ui.qa.entity;

/**
 * Request body of addTipOff. contentType 1 is an article comment; resources is a
 * comma-separated list of picture URLs; typeId is the chosen report type, or null.
 */
public class ReportBody {

    private String content;
    private int contentId;
    private int contentType;
    private String resources;
    private Integer typeId;
    private String title;

    public ReportBody(String content, int contentId, int contentType, String resources, Integer typeId, String title) {
        this.content = content;
        this.contentId = contentId;
        this.contentType = contentType;
        this.resources = resources;
        this.typeId = typeId;
        this.title = title;
    }
}
