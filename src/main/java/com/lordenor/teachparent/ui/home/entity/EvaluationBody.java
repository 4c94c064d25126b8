package com.lordenor.teachparent.ui.home.entity;

/**
 * An answer to an evaluation: sent by saveGuardianAnswer and returned by getAnswerByEvaluationId.
 * images is a comma-separated list of image URLs, videos the video URL, and videosIndex the position
 * of the video's thumbnail in images (null when there is no video).
 */
public class EvaluationBody {

    private int answerTime;
    private String createTime;
    private String content;
    private int evaluationId;
    private Integer id;
    private String images;
    private String videos;
    private Integer videosIndex;

    public EvaluationBody(int answerTime, String createTime, String content, int evaluationId, Integer id, String images, String videos, Integer videosIndex) {
        this.answerTime = answerTime;
        this.createTime = createTime;
        this.content = content;
        this.evaluationId = evaluationId;
        this.id = id;
        this.images = images;
        this.videos = videos;
        this.videosIndex = videosIndex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getVideos() {
        return videos;
    }

    public Integer getVideosIndex() {
        return videosIndex;
    }
}
