package com.lordenor.teachparent.ui.home.entity;

/**
 * Request body of addLearnedChapter (POST): the chapter just finished and its course.
 */
public class LearnedChapterBody {

    private String chapterName;
    private int courseId;

    public LearnedChapterBody(String chapterName, int courseId) {
        this.chapterName = chapterName;
        this.courseId = courseId;
    }
}
