/*
 * Shows the user's liked items by hosting a BrowseFindFragment, configured with source 2, inside
 * the collection layout under the title "My likes". initView sets the title and attaches the
 * fragment. The back button, bound by ButterKnife, finishes the activity. The Dagger, data and
 * listener hooks are left empty.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;

/**
 * 我的点赞
 */
public class MyLikeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cached so that later calls reuse the same fragment rather than adding another one.
     */
    private BrowseFindFragment findFragment;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void setUpDagger() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        title.setText("我的点赞");
        showFindFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * First asks the fragment manager for a fragment under the class-name tag, for example one
     * restored after recreation, and sets it to source 2. Only when none is found does it create a
     * new one, add it to collect_fl under that tag, show it and commit.
     */
    private void showFindFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (findFragment == null) {
            findFragment = (BrowseFindFragment) getSupportFragmentManager().findFragmentByTag(BrowseFindFragment.class.getName());
            if (findFragment != null) findFragment.initSource(2);
        }
        if (findFragment == null) {
            findFragment = new BrowseFindFragment();
            findFragment.initSource(2);
            if (!findFragment.isAdded()) {
                fragmentTransaction.add(R.id.collect_fl, findFragment, findFragment.getClass().getName());
            }
            fragmentTransaction.show(findFragment);
            fragmentTransaction.commit();
        }
    }
}
