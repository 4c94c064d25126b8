package com.lordenor.teachparent.ui.home.entity;

/**
 * One evaluation. showType 1 shows link as a web page, 2 shows profile as rich text.
 * maximumTime is the answer time limit in minutes (0 = none given). join tells whether this user has
 * answered; joinCont counts the answers.
 */
public class EvaluationBean {

    private int id;
    private String title;
    private String endTime;
    private int joinCont;
    private boolean join;
    private int showType;
    private String link;
    private String profile;
    private long maximumTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getJoinCont() {
        return joinCont;
    }

    public void setJoinCont(int joinCont) {
        this.joinCont = joinCont;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public int getShowType() {
        return showType;
    }

    public String getLink() {
        return link;
    }

    public String getProfile() {
        return profile;
    }

    public long getMaximumTime() {
        return maximumTime;
    }
}
