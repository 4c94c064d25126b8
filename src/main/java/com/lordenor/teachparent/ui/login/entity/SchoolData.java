package com.lordenor.teachparent.ui.login.entity;

import java.util.List;

/**
 * One page of school search results: count counts all matches, data (public) holds this page.
 */
public class SchoolData {

    private int count;
    public List<SchoolBean> data;

    public int getCount() {
        return count;
    }
}
