/*
 * Screen titled 直播 with a back button and two tabs over a view pager. initData reads the integer
 * "source" extra, defaulting to 0, and hands it to the page adapter before the adapter is attached
 * to the pager and the tabs are linked to it.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.LiveViewPageAdapter;

public class LiveListActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private ImageView back;

    private TabLayout liveTab;
    private ViewPager liveVp;

    private LiveViewPageAdapter viewPageAdapter;
    private int source = 0;

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        title.setText("直播");
        back = findViewById(R.id.back);
        liveTab = findViewById(R.id.live_tab);
        liveVp = findViewById(R.id.live_vp);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);

    }

    @Override
    public void initData() {
        source = getIntent().getIntExtra("source",0);

        viewPageAdapter = new LiveViewPageAdapter(getSupportFragmentManager());
        // The source is given to the adapter before the adapter is attached to the pager.
        viewPageAdapter.setSource(source);
        liveVp.setAdapter(viewPageAdapter);
        liveTab.setupWithViewPager(liveVp);

        // setupWithViewPager creates the tabs from the adapter, so these titles overwrite its page
        // titles; the adapter must provide at least two pages or getTabAt returns null here.
        liveTab.getTabAt(0).setText("当期");
        liveTab.getTabAt(1).setText("往期");


    }

    @Override
    public int layoutId() {
        return R.layout.activity_live_list;
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setUpDagger() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
