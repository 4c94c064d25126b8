/*
 * Shows article categories as tabs over a ViewPager. It takes at most ten tags, from those saved
 * in SPUtils or, when none are saved, from the server's tag list. updateFindTag is the only method
 * that refills myTabBeans, the list shared with FindPageAdapter, and it rebuilds the tabs. The
 * full tag list arrives through showTagsSuccess, which passes it to the tag popup if that is open,
 * or shows it when nothing is saved. Tags chosen in the popup are saved and shown at once, and
 * back closes the popup before leaving the screen.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFindListComponent;
import com.lordenor.teachparent.di.modules.FindListModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.FindPageAdapter;
import com.lordenor.teachparent.ui.home.contract.FindListConstract;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.home.presenter.FindListPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.tag.TabPopupWin;

import java.util.ArrayList;
import java.util.List;

public class FindListActivity extends BaseActivity<FindListPresenter> implements View.OnClickListener, FindListConstract.FindListIView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.select_tab)
    ImageView selectTab;
    @BindView(R.id.find_tab)
    TabLayout findTab;
    @BindView(R.id.find_vp)
    ViewPager findVp;

    /**
     * Tags currently shown; this is the same list FindPageAdapter was built with, and
     * updateFindTag refills it in place.
     */
    private List<TabBean> myTabBeans;
    private FindPageAdapter adapter;
    /**
     * Created on the first tap of the tag button and reused afterwards.
     */
    private TabPopupWin tabPopupWin;

    /**
     * Full tag list from the last successful server reply, or null before one arrives; the popup
     * offers these as choices.
     */
    private List<TabBean> tabBeans;

    @Override
    public int layoutId() {
        return R.layout.activity_find_list;
    }

    @Override
    public void initView() {
        title.setText("发现");
        myTabBeans = new ArrayList<>();
        adapter = new FindPageAdapter(getSupportFragmentManager(), myTabBeans);
        findVp.setAdapter(adapter);
        findTab.setupWithViewPager(findVp);

        // Passing true lets updateFindTag ask the server for tags when nothing is saved yet.
        updateFindTag(SPUtils.getSPUtils().getMyTag(),true);
    }

    @Override
    public void initListener() {
        selectTab.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setUpDagger() {
        DaggerFindListComponent.builder()
                .findListModules(new FindListModules(this))
                .build().Inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_tab:
                showTagWin();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //顶部tab 数据接口
    @Override
    public void showTagsSuccess(TabEntity entity) {
        // loadData is set just before the tag request in updateFindTag and is cleared by either
        // reply.
        loadData = false;
        switch (entity.getCode()) {
            case 10013:     //token 过期，跳转登录
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                tabBeans = entity.data;
                // With the popup open, the tags become its choices; otherwise they are shown only
                // if the user has saved none, and they are not saved.
                if (tabPopupWin != null && tabPopupWin.isShowing()) {
                    tabPopupWin.setAllTabs(tabBeans);
                } else {
                    List<TabBean> myTag = SPUtils.getSPUtils().getMyTag();
                    if (myTag == null || myTag.size() == 0){
                        updateFindTag(entity.data,false);
                    }
                }
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void showTagsError(String msg) {
        loadData = false;
        LogX.e(TAG, msg);
    }


    @Override
    public void getArticleInfoListSuccess(ArticleListEntity entity) {

    }

    @Override
    public void getArticleInfoListError(String msg) {

    }

    private void updateFindTag(List<TabBean> beans,boolean noData){
        if (beans != null && beans.size() > 0){
            myTabBeans.clear();
            // Only the first ten tags are kept: 14 tags show as 10 tabs, and 6 tags as 6.
            if (beans.size() > 10){
                myTabBeans.addAll(beans.subList(0,10));
            } else
                myTabBeans.addAll(beans);

            adapter.notifyDataSetChanged();
            // The tabs are rebuilt from scratch so that their texts follow the new tag names.
            findTab.removeAllTabs();
            for (TabBean bean: myTabBeans
                 ) {
                TabLayout.Tab tab = findTab.newTab().setText(bean.getName());
                findTab.addTab(tab);
            }
        } else {
            // A null or empty list changes nothing; only the initView call, which passes noData as
            // true, then fetches all tags, and only when online.
            if (noData){
                if (isNetworkAvailable()){
                    loadData = true;
                    Presenter.showTags();
                }
            }

        }

    }
    private void showTagWin(){
        // The popup and its listener are built once, and setData receives the saved and server
        // tags only at that time.
        if (tabPopupWin == null){
            tabPopupWin = new TabPopupWin(this);
            tabPopupWin.setCompleteListener(new TabPopupWin.SelectTagComplete() {
                @Override
                public void onSelectTagComplete(List<TabBean> tabBeans) {
                    // An empty selection is ignored, so the saved tags and the tabs stay as they
                    // were.
                    if (tabBeans != null && tabBeans.size() > 0){
                        SPUtils.getSPUtils().setMyTag(tabBeans);
                        updateFindTag(tabBeans,false);
                    }
                }
            });
            List<TabBean> myTag = SPUtils.getSPUtils().getMyTag();
            tabPopupWin.setData(myTag,tabBeans);
        }
        tabPopupWin.initialView();
        // Anchored at the top of the activity's content root.
        tabPopupWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.TOP, 0, 0);

        // If no server tags have arrived yet, they are fetched now; since the popup is showing by
        // then, showTagsSuccess hands them to it.
        if (tabBeans == null && isNetworkAvailable()){
            Presenter.showTags();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open tag popup and leaves the screen only when no popup is showing.
        if (tabPopupWin != null && tabPopupWin.isShowing())
            tabPopupWin.dismiss();
        else
            super.onBackPressed();
    }
}
