/*
 * Shows the user's submitted feedback as a paged list with pull to refresh and load more, and
 * opens FeedbackActivity to add an entry. Refresh sets pageNo to 1, and load more asks for the
 * current pageNo; both use pageSize 10 through the presenter. getOpinionPageSuccess merges the
 * records into feedbackBeans, which the adapter shares, and moves pageNo forward. When
 * FeedbackActivity returns addSuccess true, the list refreshes.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFeedbackListComponent;
import com.lordenor.teachparent.di.modules.FeedbackListModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.adapter.FeedbackAdapter;
import com.lordenor.teachparent.ui.my.contract.FeedbackListContract;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;
import com.lordenor.teachparent.ui.my.entity.FeedbackListEntity;
import com.lordenor.teachparent.ui.my.presenter.FeedbackListPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表
 */

public class FeedbackListActivity extends BaseActivity<FeedbackListPresenter> implements FeedbackListContract.FeedbackListIView, View.OnClickListener {

    @BindView(R.id.feedback_rv)
    RecyclerView rv;
    @BindView(R.id.feedback_sl)
    SmartRefreshLayout srl;
    @BindView(R.id.title)
    TextView title;

    /**
     * This same list object is given to the adapter, so changes made here followed by
     * notifyDataSetChanged appear on screen. It must stay the same instance.
     */
    private List<FeedbackBean> feedbackBeans;
    private FeedbackAdapter adapter;

    /**
     * The next page to ask for. It starts at 1, refresh sets it back to 1, and it goes up by one
     * after each good reply that leaves the list non-empty.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int total;

    /**
     * Request code for adding feedback; FeedbackActivity sets its result with the same number.
     */
    private final int ADD_FEEDBACK = 105;

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener, so the first load takes the same path as a pull.
        srl.autoRefresh();
    }

    @Override
    public void initView() {
        title.setText("意见反馈");
        srl = findViewById(R.id.feedback_sl);
        feedbackBeans = new ArrayList<>();
        adapter = new FeedbackAdapter(feedbackBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.add_feedback})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_feedback://新增反馈
                startActivityForResult(new Intent(this, FeedbackActivity.class), ADD_FEEDBACK);
                break;
            case R.id.back://返回
                this.finish();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void setUpDagger() {
        DaggerFeedbackListComponent.builder()
                .feedbackListModules(new FeedbackListModules(this))
                .build().Inject(this);
    }

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no network, the spinner is closed at once and no request is made.
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    Presenter.getOpinionPage(pageNo, pageSize);
                } else {
                    srl.finishRefresh();
                }
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses pageNo as the last good reply left it. After the first page, pageNo is 2,
                // so this asks for page 2.
                if (isNetworkAvailable()) {
                    Presenter.getOpinionPage(pageNo, pageSize);
                } else {
                    srl.finishLoadMore();
                }
            }
        });
    }

    /**
     * A null intent or a false addSuccess means nothing was added, and the list is left as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_FEEDBACK){
            if (data != null){
                boolean addSuccess = data.getBooleanExtra("addSuccess", false);
                if (addSuccess){
                    srl.autoRefresh();
                }
            }
        }
    }



    @Override
    public void getOpinionPageSuccess(FeedbackListEntity feedbackListEntity) {
        // Both spinners are closed, whichever one was running.
        srl.finishRefresh();
        srl.finishLoadMore();
        boolean isDataOK = false;
        switch (feedbackListEntity.getCode()){
            case 20000:
                // A page 1 reply replaces the list; later pages are added after the existing
                // items.
                if (pageNo == 1){
                    feedbackBeans.clear();
                }
                if (feedbackListEntity.getData() != null){
                    total = feedbackListEntity.getData().getTotal();
                    if (feedbackListEntity.getData().getRecords() != null){
                        feedbackBeans.addAll(feedbackListEntity.getData().getRecords());
                        isDataOK = true;
                        adapter.notifyDataSetChanged();
                        // pageNo goes up only when the list holds something. For example, 10 items
                        // with pageNo 2 plus a page of 10 gives 20 items and pageNo 3. An empty
                        // first page shows the empty view and leaves pageNo at 1.
                        if (feedbackBeans.size() == 0){
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_find, "您还没有提交过反馈~"));
                        }else {
                            adapter.notifyDataSetChanged();
                            pageNo++;
                        }
                    }
                }
                // Reached when data or records are null. The list is redrawn as it stands, and the
                // empty view is set if it holds nothing.
                if (!isDataOK){
                    adapter.notifyDataSetChanged();
                    if (feedbackBeans.size() == 0){
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_find, "您还没有提交过反馈~"));
                    }
                }
                break;
            // The server message is shown and the stored token is cleared. HomeActivity is started
            // with FLAG_ACTIVITY_CLEAR_TOP and LoginActivity above it, then this screen finishes.
            case 10013:
                ToastUtils.showShort(feedbackListEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent1=new Intent(this, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent1, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(feedbackListEntity.getMessage());
                break;
        }
    }

    /**
     * Only logs and stops the spinners. pageNo and the list stay unchanged, so a retry asks for
     * the same page again.
     */
    @Override
    public void getOpinionPageError(String message) {
        LogX.e(TAG, message);
        srl.finishRefresh();
        srl.finishLoadMore();
    }
}
