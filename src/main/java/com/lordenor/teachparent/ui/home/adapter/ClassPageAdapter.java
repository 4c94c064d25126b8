/*
 * Pager adapter that builds one ClassListFragment per tab and gives it that tab's id; the count is
 * zero when the tab list is null.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lordenor.teachparent.ui.home.activity.ClassListFragment;
import com.lordenor.teachparent.ui.home.entity.TabBean;

import java.util.List;

/**
 * 课程列表页面适配器
 */
public class ClassPageAdapter extends FragmentStatePagerAdapter {
    private List<TabBean> tabBeans;

    public ClassPageAdapter(FragmentManager fm, List<TabBean> tabBeans) {
        super(fm);
        this.tabBeans = tabBeans;
    }

    @Override
    public Fragment getItem(int position) {
        ClassListFragment fragment = new ClassListFragment();
        // getCount returns 0 for a null list, so getItem is never reached with a null tabBeans.
        fragment.setTagId(tabBeans.get(position).getId());
        return fragment;
    }

    @Override
    public int getCount() {
        return tabBeans == null ? 0 : tabBeans.size();
    }

}
