package com.lordenor.teachparent.ui.qa.entity;

/**
 * Request body of reply: a follow-up message to the expert on a question.
 */
public class ReplyBody {

    private String content;
    private int questionId;
    private long professorUserId;

    public ReplyBody(String content, int questionId, long professorUserId) {
        this.content = content;
        this.questionId = questionId;
        this.professorUserId = professorUserId;
    }
}
