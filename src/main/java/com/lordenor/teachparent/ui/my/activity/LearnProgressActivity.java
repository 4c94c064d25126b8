/*
 * Shows a paged, pull-to-refresh list of learning-progress rows and opens the course detail screen
 * for a tapped row. initData starts an automatic refresh. The refresh and load-more listeners ask
 * the presenter for page pageNo of size pageSize, and learnPageSuccess or learnPageError stops the
 * spinners and merges the reply into learnProgressBeans, a list the adapter shares by reference. A
 * refresh resets pageNo to 1 so the next success replaces the rows, and each success that leaves
 * the list non-empty advances pageNo.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerLearnProgressComponent;
import com.lordenor.teachparent.di.modules.LearnProgressModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.adapter.LearnProgressAdapter;
import com.lordenor.teachparent.ui.my.contract.LearnProgressConstract;
import com.lordenor.teachparent.ui.my.entity.LearnProgressEntity;
import com.lordenor.teachparent.ui.my.presenter.LearnProgressPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LearnProgressActivity extends BaseActivity<LearnProgressPresenter> implements LearnProgressConstract.LearnProgressIView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.learn_srl)
    SmartRefreshLayout learnSrl;
    @BindView(R.id.learn_rv)
    RecyclerView learnRv;

    private LearnProgressAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; it is changed in place with clear and
     * addAll, never replaced, so the adapter keeps showing these rows and click positions index
     * into it.
     */
    private List<LearnProgressEntity.LearnProgressDataBean.LearnProgressBean> learnProgressBeans;
    /**
     * Next page to request, counted from 1; reset on refresh and incremented only after a success
     * that leaves the list non-empty.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Row count the server reported in the last successful reply; while it is still 0, any
     * load-more finishes at once without a request.
     */
    private int total = 0;

    @Override
    public void initView() {
        title.setText("学习进度");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        learnRv.setLayoutManager(layoutManager);
        // The list must exist before the adapter is built and before the click listener in
        // initListener reads it.
        learnProgressBeans = new ArrayList<>();
        adapter = new LearnProgressAdapter(this, learnProgressBeans);
        learnRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(LearnProgressActivity.this, CourseDetailActivity.class);
                // position is the adapter row, which matches the same index in learnProgressBeans
                // because both share one list.
                intent.putExtra("courseId", learnProgressBeans.get(position).getCourseId());
                startActivity(intent);
            }
        });

        learnSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    // Going back to page 1 makes learnPageSuccess clear the old rows before adding
                    // the reply.
                    pageNo = 1;
                    Presenter.learnPage(pageNo, pageSize);
                } else {
                    // With no network the spinner is still finished here, otherwise it would keep
                    // spinning with no reply to stop it.
                    learnSrl.finishRefresh();
                }
            }
        });

        learnSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: total 25 and pageSize 10; after pages 1, 2 and 3 the list holds 25
                // rows, so a fourth pull closes the footer without asking the presenter.
                if (learnProgressBeans.size() >= total) {
                    learnSrl.finishLoadMore();
                } else {
                    if (isNetworkAvailable()) {
                        Presenter.learnPage(pageNo, pageSize);
                    } else {
                        learnSrl.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh triggers the refresh listener, so the first page loads along the same path
        // as a manual pull.
        learnSrl.autoRefresh();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_learn_progress;
    }

    @Override
    public void setUpDagger() {
        DaggerLearnProgressComponent.builder().learnProgressModules(new LearnProgressModules(this)).build().Inject(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void learnPageSuccess(LearnProgressEntity entity) {
        // Both spinners are stopped first because this reply may answer either a refresh or a
        // load-more, and every code below needs them stopped.
        learnSrl.finishLoadMore();
        learnSrl.finishRefresh();
        switch (entity.getCode()) {
            case 20000:
                if (entity.getData() != null) {
                    // total is updated even when the row list in the reply is null.
                    total = entity.getData().getCount();
                    if (entity.getData().getData() != null) {
                        // A page-1 reply replaces the rows; later pages are appended.
                        if (pageNo == 1) {
                            learnProgressBeans.clear();
                        }
                        learnProgressBeans.addAll(entity.getData().getData());
                        adapter.notifyDataSetChanged();
                        // The empty view is set only when the merged list is empty; pageNo is then
                        // not advanced, so the next request asks for the same page again.
                        if (learnProgressBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_class, "暂无课程"));
                        } else {
                            pageNo++;
                        }
                    }
                }
                break;
            // Code 10013 clears the stored token, then starts HomeActivity with CLEAR_TOP and
            // LoginActivity above it, so leaving login lands on home; this screen closes.
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void learnPageError(String errorMsg) {
        // Failure is only logged and the spinners stopped; rows and pageNo are unchanged, so a
        // retry asks for the same page.
        LogX.e(TAG, errorMsg);
        learnSrl.finishLoadMore();
        learnSrl.finishRefresh();
    }
}
