/*
 * Shows a vertical list of majors with a search box and province, city and area selectors. In
 * initView the list is filled with twenty default MajorBean entries, and initData loads nothing.
 * Tapping any row opens ExpertListActivity with the extra "type" set to 1, whatever the position.
 * No presenter is injected, because setUpDagger is empty.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.qa.adapter.ClassExpertAdapter;
import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;
import com.lordenor.teachparent.ui.qa.entity.MajorBean;
import com.lordenor.teachparent.ui.qa.presenter.SchoolExpertPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SchoolExpertActivity extends BaseActivity<SchoolExpertPresenter> implements SchoolExpertContract.SchoolExpertIView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.province_select)
    TextView provinceSelect;
    @BindView(R.id.city_select)
    TextView citySelect;
    @BindView(R.id.area_select)
    TextView areaSelect;
    @BindView(R.id.expert_search)
    EditText expertSearch;
    @BindView(R.id.expert_rv)
    RecyclerView expertRv;

    private ClassExpertAdapter adapter;
    /**
     * The same list object is handed to the adapter, so changes to it show once the adapter is
     * notified.
     */
    private List<MajorBean> expertBeans;

    @Override
    public int layoutId() {
        return R.layout.activity_school_expert;
    }

    @Override
    public void initView() {
        title.setText("专业分类");

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        expertRv.setLayoutManager(manager);
        expertBeans= new ArrayList<>();
        // 占位数据
        for (int i = 0; i< 20; i++){
            expertBeans.add(new MajorBean());
        }
        adapter = new ClassExpertAdapter(expertBeans);
        expertRv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        expertSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; no search is run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) SchoolExpertActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false leaves the editor action unhandled, so the default handling
                // still runs.
                return false;
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
             @Override
             public void onLoadMore(RefreshLayout refreshLayout) {
             }
         });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped position isn't used, so every row opens the same screen with type 1.
                Intent intent = new Intent(SchoolExpertActivity.this, ExpertListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUpDagger() {
    }

    @OnClick({R.id.back, R.id.province_select, R.id.city_select, R.id.area_select})
    @Override
    public void onClick(View v) {
        // Only back has a case here, so taps on the three selectors reach this method and change
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
