/*
 * Shows the user's collection by hosting a BrowseFindFragment in collect_fl. initView sets the
 * title and calls showFindFragment, and back is the only click handled. No presenter or injection
 * is set up.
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
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until showFindFragment finds the restored fragment or creates a new one.
     */
    private BrowseFindFragment findFragment;
    @BindView(R.id.title)
    TextView title;

    /**
     * Left empty, since this activity uses BaseActivity without a presenter type.
     */
    @Override
    public void setUpDagger() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        title.setText("我的收藏");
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
     * Adds the collection list (source 1) to collect_fl once. A recreated activity picks up the
     * restored fragment by its tag instead.
     */
    private void showFindFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (findFragment == null) {
            // The lookup tag is the class name, the same tag used when adding below, so a restored
            // fragment is found; its source is set again as well.
            findFragment = (BrowseFindFragment) getSupportFragmentManager().findFragmentByTag(BrowseFindFragment.class.getName());
            if (findFragment != null) findFragment.initSource(1);
        }
        if (findFragment == null) {
            findFragment = new BrowseFindFragment();
            findFragment.initSource(1);
            if (!findFragment.isAdded()) {
                fragmentTransaction.add(R.id.collect_fl, findFragment, findFragment.getClass().getName());
            }
            fragmentTransaction.show(findFragment);
            fragmentTransaction.commit();
        }
    }
}
