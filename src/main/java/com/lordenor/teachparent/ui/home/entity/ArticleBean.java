package com.lordenor.teachparent.ui.home.entity;

/**
 * One article. showType 1 shows link as a web page, 2 shows content as rich text.
 * articleTagNames is a comma-separated list. userLike and collection are 1 when this user has
 * liked or collected the article.
 */
public class ArticleBean {

    private int id;
    private String title;
    private String cover;
    private String content;
    private String link;
    private int showType;
    private String articleTagNames;
    private int readCount;
    private int likeCount;
    private int userLike;
    private int collectionCount;
    private int collection;
    private int commentCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public int getShowType() {
        return showType;
    }

    public String getArticleTagNames() {
        return articleTagNames;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getUserLike() {
        return userLike;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getCollection() {
        return collection;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
