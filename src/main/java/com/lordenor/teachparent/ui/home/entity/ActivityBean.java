package com.lordenor.teachparent.ui.home.entity;

/**
 * One banner (rotation) item on the home page. showType 1 opens link, 2 shows the rich text
 * profile; an item whose canRedirect is false opens nothing.
 */
public class ActivityBean {

    private int id;
    private String cover;
    private String link;
    private String profile;
    private int showType;
    private boolean canRedirect;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getProfile() {
        return profile;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isCanRedirect() {
        return canRedirect;
    }
}
