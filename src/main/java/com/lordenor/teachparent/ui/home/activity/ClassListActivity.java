/*
 * Shows course tabs in a TabLayout tied to a ViewPager, one page per tag. initView wires the pager
 * and tabs to an adapter over myTabBeans, which starts empty. initData then fills that list in
 * place and rebuilds the tabs. The tags come from the user's saved tags when there are any, and
 * otherwise from the full list passed as JSON in the allTagJson extra; with neither, no tabs are
 * shown.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.ClassPageAdapter;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_tab)
    TabLayout classTab;
    @BindView(R.id.class_vp)
    ViewPager classVp;
    /**
     * All tags parsed from the extra. It stays null when the extra is missing or empty.
     */
    private List<TabBean> tabBeans;
    /**
     * The list shared with ClassPageAdapter. It is filled in place, so the adapter sees the change
     * after notifyDataSetChanged.
     */
    private List<TabBean> myTabBeans;
    private ClassPageAdapter adapter;
    @Override
    public int layoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    public void setUpDagger() {

    }

    @Override
    public void initView() {
        title.setText("课程");
        myTabBeans = new ArrayList<>();
        adapter = new ClassPageAdapter(getSupportFragmentManager(), myTabBeans);
        classVp.setAdapter(adapter);
        classTab.setupWithViewPager(classVp);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String allTagJson = getIntent().getStringExtra("allTagJson");
        if (!TextUtils.isEmpty(allTagJson)){
            tabBeans = new Gson().fromJson(allTagJson, new TypeToken<List<TabBean>>(){}.getType());
        }
        List<TabBean> myTag = SPUtils.getSPUtils().getMyTag();
        // Saved tags win, and the full list is used only when nothing is saved. For example, a
        // saved list holding only math hides an extra that lists math and art.
        if ( myTag ==null || myTag.size() == 0){
            if (tabBeans != null){
                myTabBeans.clear();
                myTabBeans.addAll(tabBeans);
            }
        }else {
            if (myTag != null){
                myTabBeans.clear();
                myTabBeans.addAll(myTag);
            }
        }
        adapter.notifyDataSetChanged();
        // The tabs are cleared and added again, so tab i is labelled with the name of myTabBeans
        // entry i.
        classTab.removeAllTabs();
        for (TabBean tabBean : myTabBeans) {
            TabLayout.Tab tab = classTab.newTab().setText(tabBean.getName());
            classTab.addTab(tab);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
