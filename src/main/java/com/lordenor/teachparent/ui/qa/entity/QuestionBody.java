/*
 * Request body for creating or modifying a question. It holds a title, the content, the chosen
 * professor, attached resources, optional tag ids and the question id. Each constructor fills a
 * wider set of fields. Any field a constructor skips keeps its default, so id is 0 and tagIds is
 * null unless they are set.
 */
package com.lordenor.teachparent.ui.qa.entity;

import java.util.List;

public class QuestionBody {

    private String content;
    private long professorId;
    private List<ResourcesBean> resources;
    private String title;
    private long id;
    private List<Integer> tagIds;

    /**
     * Leaves tagIds null and id at 0.
     */
    public QuestionBody(String title, String content, long professorId, List<ResourcesBean> resources) {
        this.title = title;
        this.content = content;
        this.professorId = professorId;
        this.resources = resources;
    }

    /**
     * Adds tagIds, but id still stays 0.
     */
    public QuestionBody(String title, String content, long professorId, List<ResourcesBean> resources, List<Integer> tagIds) {
        this.title = title;
        this.content = content;
        this.professorId = professorId;
        this.resources = resources;
        this.tagIds = tagIds;
    }

    /**
     * The int id is widened into the long field, so 42 is stored as 42L.
     */
    public QuestionBody(String title, String content, long professorId, List<ResourcesBean> resources, int id, List<Integer> tagIds) {
        this.title = title;
        this.content = content;
        this.professorId = professorId;
        this.resources = resources;
        this.id = id;
        this.tagIds = tagIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getProfessorId() {
        return professorId;
    }

    /**
     * Takes an int while the field is long. A professor id beyond int range can only be set
     * through a constructor, which accepts a long.
     */
    public void setProfessorId(int professorId) {
        this.professorId = professorId;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public long getId() {
        return id;
    }

    /**
     * As in the constructor, the int argument is widened into the long id field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }
}
