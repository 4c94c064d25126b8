package com.lordenor.teachparent.ui.home.entity;

/**
 * One course. chapters is a JSON array of ChapterBean kept as a string; rate is the learned share
 * as text; learn tells whether this user has joined the course.
 */
public class ClassBean {

    private int id;
    private String name;
    private String cover;
    private String profile;
    private String teacherName;
    private String teacherTitle;
    private int watchCount;
    private String rate;
    private boolean learn;
    private String chapters;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getProfile() {
        return profile;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public String getRate() {
        return rate;
    }

    public boolean isLearn() {
        return learn;
    }

    public String getChapters() {
        return chapters;
    }
}
