/*
 * Holds one publication from a PublicationData page; the getters only read its fields, and no
 * setters exist to change them.
 */
package com.lordenor.teachparent.ui.home.entity;

/**
 * One publication; link is its web page.
 */
public class PublicationBean {

    private int id;
    private String name;
    private String cover;
    private String link;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }
}
