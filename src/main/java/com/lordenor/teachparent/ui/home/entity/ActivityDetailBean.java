package com.lordenor.teachparent.ui.home.entity;

/**
 * One activity (event), used both in the hall list and on the detail page. url, when set, is
 * shown as a web page; otherwise content is rich text. signUp tells whether this user has signed up.
 */
public class ActivityDetailBean {

    private int id;
    private String title;
    private String cover;
    private String endTime;
    private String url;
    private String content;
    private boolean signUp;
    private int signUpCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }
}
