package com.lordenor.teachparent.ui.qa.entity;

/**
 * One picture, audio or video attached to a question, reply or answer. type is "1" for a picture,
 * "2" for audio and "3" for a video; cover is the video's thumbnail. index is its position among the
 * attached media.
 */
public class ResourcesBean {

    private int index;
    private String type;
    private String url;
    private String cover;

    public ResourcesBean(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
