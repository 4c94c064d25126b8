package com.lordenor.teachparent.ui.qa.entity;

/**
 * One line of the QA page's scrolling bulletin (getScroll). The marquee shows each item's
 * toString(), which is its title.
 */
public class QAScrollBean {

    private String title;

    @Override
    public String toString() {
        return title == null ? "" : title;
    }
}
