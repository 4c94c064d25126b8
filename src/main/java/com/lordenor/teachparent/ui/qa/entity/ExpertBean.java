package com.lordenor.teachparent.ui.qa.entity;

/**
 * One expert (professor). majors is a comma-separated list; profile is rich text; online tells
 * whether the expert is online now.
 */
public class ExpertBean {

    private int professorId;
    private String professorName;
    private String title;
    private String photo;
    private boolean online;
    private int resolveCount;
    private String majors;
    private String profile;

    public int getProfessorId() {
        return professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isOnline() {
        return online;
    }

    public int getResolveCount() {
        return resolveCount;
    }

    public String getMajors() {
        return majors;
    }

    public String getProfile() {
        return profile;
    }
}
