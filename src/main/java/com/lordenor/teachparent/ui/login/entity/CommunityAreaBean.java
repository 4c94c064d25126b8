package com.lordenor.teachparent.ui.login.entity;

/**
 * One community, or one region level (province, city, district, street) of the community
 * search. Also kept in UserInfo.
 */
public class CommunityAreaBean {

    private int id;
    private String name;

    public CommunityAreaBean() {
    }

    public CommunityAreaBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Two entries are the same entry when their ids match; the pickers use this to tell whether a
     * different level was chosen.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((CommunityAreaBean) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
