package com.lordenor.teachparent.ui.home.entity;

/**
 * One chapter of a course, parsed from ClassBean.getChapters(). annexUrl is the chapter video.
 */
public class ChapterBean {

    private String chapterName;
    private String annexUrl;
    private String annexName;

    public String getChapterName() {
        return chapterName;
    }

    public String getAnnexUrl() {
        return annexUrl;
    }

    public String getAnnexName() {
        return annexName;
    }
}
