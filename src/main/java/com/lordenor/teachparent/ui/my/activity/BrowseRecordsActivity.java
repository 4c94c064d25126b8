/*
 * Screen with a browse-records title that hosts BrowseFindFragment in the find_fl container and
 * closes when the back view is tapped. initView sets the title and adds the fragment, and
 * initListener wires the back click to onClick.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.my.adapter.BrowsePageAdapter;

public class BrowseRecordsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.records_tab)
    TabLayout recordsTab;
    @BindView(R.id.records_vp)
    ViewPager recordsVp;

    private BrowsePageAdapter adapter;
    private BrowseFindFragment fragment;

    @Override
    public int layoutId() {
        return R.layout.activity_browse_records;
    }

    @Override
    public void initView() {
        // Runs before the fragment is added, so the title is set even if the fragment lookup finds
        // an existing instance.
        title.setText("浏览记录");
        showFindFragment();
    }

    /**
     * Adds the fragment, tagged with its class name, only while the field is null, so repeat calls
     * do nothing. A recreated activity first picks up the restored fragment by that tag.
     */
    private void showFindFragment() {
        FragmentManager mfragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mfragmentManager.beginTransaction();

        if (fragment == null) {
            fragment = (BrowseFindFragment) mfragmentManager.findFragmentByTag(BrowseFindFragment.class.getName());
        }
        if (fragment == null) {
            fragment = new BrowseFindFragment();
            if (!fragment.isAdded()) {
                transaction.add(R.id.find_fl, fragment, fragment.getClass().getName());
            }
            transaction.show(fragment);
            // commit is asynchronous, so the fragment is attached after this method returns.
            transaction.commit();
        }
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        LogX.d(TAG, "initData");
    }

    /**
     * Nothing is injected for this screen, so the method is empty.
     */
    @Override
    public void setUpDagger() {

    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
