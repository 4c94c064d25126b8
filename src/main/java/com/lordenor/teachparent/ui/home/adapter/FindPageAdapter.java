/*
 * Supplies one FindListFragment per tab to a ViewPager and passes each tab's id to its fragment.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lordenor.teachparent.ui.home.activity.FindListFragment;
import com.lordenor.teachparent.ui.home.entity.TabBean;

import java.util.List;

public class FindPageAdapter extends FragmentStatePagerAdapter {

    /**
     * When this list is null, getCount reports no pages, so getItem is never reached.
     */
    private List<TabBean> tabBeans;

    public FindPageAdapter(FragmentManager fm, List<TabBean> tabBeans) {
        super(fm);
        this.tabBeans = tabBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FindListFragment fragment = new FindListFragment();
        fragment.setTagTd(tabBeans.get(position).getId());
        return fragment;
    }

    @Override
    public int getCount() {
        return tabBeans == null ? 0 : tabBeans.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild all its fragments on
        // notifyDataSetChanged, so a changed tab list gets fresh fragments with the new ids.
        return POSITION_NONE;
    }
}
