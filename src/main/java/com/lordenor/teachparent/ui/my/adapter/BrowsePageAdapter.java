/*
 * Supplies four pages and creates a new fragment each time getItem is called for a position.
 * Positions 0 and 1 both use BrowseLiveFragment and differ only by setSource(1) versus
 * setSource(0). Position 2 is PressListFragment and position 3 is BrowseFindFragment.
 */
package com.lordenor.teachparent.ui.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.my.activity.BrowseFindFragment;
import com.lordenor.teachparent.ui.my.activity.BrowseLiveFragment;
import com.lordenor.teachparent.ui.my.activity.PressListFragment;

public class BrowsePageAdapter extends FragmentStatePagerAdapter {
    public BrowsePageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Any position other than 0, 1 or 2 falls through to BrowseFindFragment; getCount keeps
        // positions within 0 to 3.
        if (position == 0){
            fragment = new BrowseLiveFragment();
            ((BrowseLiveFragment)fragment).setSource(1);
        }else if (position == 1){
            fragment = new BrowseLiveFragment();
            ((BrowseLiveFragment)fragment).setSource(0);
        }else if (position == 2){
            fragment = new PressListFragment();
        }else {
            fragment = new BrowseFindFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of distinct pages produced by getItem.
        return 4;
    }
}
