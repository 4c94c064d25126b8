package com.lordenor.teachparent.ui.home.entity;

/**
 * One live session. status 1 = live now, 2 = ended, others = upcoming. recording is the watch
 * count as text.
 */
public class LiveBean {

    private String name;
    private String cover;
    private String professor;
    private String title;
    private String startTime;
    private String recording;
    private int status;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getProfessor() {
        return professor;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getRecording() {
        return recording;
    }

    public int getStatus() {
        return status;
    }
}
