/*
 * Pager adapter that creates one ArticleFragment per tab and passes it the tab id, its page index
 * and the pager set through setVp. getCount is zero for a null tab list.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lordenor.teachparent.ui.home.activity.ArticleFragment;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.utils.CustomViewpager;

import java.util.List;

/**
 * 文章列表页面适配器
 */
public class ArticlePageAdapter extends FragmentStatePagerAdapter {
    private List<TabBean> tabBeans;
    CustomViewpager vp;

    /**
     * Must be called before pages are created, because getItem hands this pager to each new
     * fragment.
     */
    public void setVp(CustomViewpager vp){
        this.vp = vp;
    }

    public ArticlePageAdapter(FragmentManager fm, List<TabBean> tabBeans) {
        super(fm);
        this.tabBeans = tabBeans;
    }

    @Override
    public Fragment getItem(int position) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.setData(tabBeans.get(position).getId(),position,vp);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabBeans == null ? 0 : tabBeans.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so a changed tab list
        // gets fresh fragments.
        return POSITION_NONE;
    }
}
