/*
 * Provides the two LiveListFragment pages of a live-class pager, passing each page's position as
 * its type, along with the current source.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lordenor.teachparent.ui.home.activity.LiveListFragment;

public class LiveViewPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Read only when a page fragment is created, so setSource must be called before the pager
     * builds its pages to take effect.
     */
    private int source = 0;

    public LiveViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 or 1 becomes the fragment's type.
        LiveListFragment fragment = new LiveListFragment();
        fragment.setType(position);
        fragment.setSource(source);
        return fragment;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
