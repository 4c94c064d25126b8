/*
 * Shows a screen whose only behaviour is a titled bar and a back button that finishes it. Its
 * presenter comes from a Dagger component built around this activity, and the listener and data
 * hooks are left empty.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerCommunityExpertComponent;
import com.lordenor.teachparent.di.modules.CommunityExpertModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;
import com.lordenor.teachparent.ui.qa.presenter.CommunityExpertPresenter;

/**
 * 社区专家. Placeholder screen: only the title bar; its contract declares no requests.
 */
public class CommunityExpertActivity extends BaseActivity<CommunityExpertPresenter> implements CommunityExpertContract.CommunityExpertIView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;

    @Override
    public int layoutId() {
        return R.layout.activity_community_expert;
    }

    @Override
    public void initView() {
        // The title is fixed text set in code; the layout's title view is shared, so each screen
        // writes its own.
        title.setText("社区专家");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setUpDagger() {
        // The module is built with this activity as its view. Inject then fills the presenter
        // field that BaseActivity holds.
        DaggerCommunityExpertComponent.builder()
                .communityExpertModules(new CommunityExpertModules(this))
                .build()
                .Inject(this);
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
