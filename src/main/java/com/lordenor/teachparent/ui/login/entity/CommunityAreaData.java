package com.lordenor.teachparent.ui.login.entity;

import java.util.List;

/**
 * One page of community search results: count counts all matches, data holds this page.
 */
public class CommunityAreaData {

    private int count;
    private List<CommunityAreaBean> data;

    public int getCount() {
        return count;
    }

    public List<CommunityAreaBean> getData() {
        return data;
    }
}
