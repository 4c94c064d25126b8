package com.lordenor.teachparent.ui.login.entity;

/**
 * One region level (province, city or district) of the school search.
 */
public class AreaBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Two entries are the same region when their ids match; the pickers use this to tell whether a
     * different level was chosen.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((AreaBean) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
