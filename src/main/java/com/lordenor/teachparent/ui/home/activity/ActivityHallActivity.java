/*
 * Shows a paged, pull-to-refresh list of activities and opens a detail screen for a tapped row.
 * Refresh resets pageNo to 1 and load-more reuses the current pageNo; both ask the injected
 * Presenter for a page, which answers through getActivityPageSuccess or getActivityPageError, and
 * each of those stops both spinners. A successful page replaces the list (page 1) or is appended
 * to it, and pageNo then advances. initData starts the first load through autoRefresh, which
 * reaches the request only through the refresh listener set in initListener. When the detail
 * screen returns with a joined flag, the tapped row is marked signed up locally without reloading.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerActivityHallComponent;
import com.lordenor.teachparent.di.modules.ActivityHallModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.ActivityAdapter;
import com.lordenor.teachparent.ui.home.contract.ActivityHallContract;
import com.lordenor.teachparent.ui.home.entity.ActivityDetailBean;
import com.lordenor.teachparent.ui.home.entity.ActivityHallListEntity;
import com.lordenor.teachparent.ui.home.presenter.ActivityHallPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 活动大厅
 */
public class ActivityHallActivity extends BaseActivity<ActivityHallPresenter> implements ActivityHallContract.ActivityHallIView, View.OnClickListener {


    /**
     * Bound through ActivityHallActivity_ViewBinding; its refresh and load-more callbacks are the
     * only places that request pages.
     */
    @BindView(R.id.activity_srl)
    SmartRefreshLayout srl;

    @BindView(R.id.activity_rv)
    RecyclerView rv;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back)
    ImageView back;

    /**
     * The adapter is built around this list, so the screen changes only by mutating this list and
     * then calling a notify method; replacing the list after initView would detach it from the
     * adapter.
     */
    private List<ActivityDetailBean> activityBeans;

    private ActivityAdapter adapter;

    /**
     * Request code that onActivityResult matches to recognise results coming back from
     * ActivityDetailActivity.
     */
    private final int DETAIL_CODE = 103;

    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and grows by one after each
     * successful response that leaves the list non-empty. Example: after pages 1 and 2 have
     * loaded, pageNo is 3, so load-more asks for page 3.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    private int pageNum = 10;
    /**
     * Record count from the last successful response; load-more stops requesting once the list
     * reaches it, and while it is 0 load-more never requests.
     */
    private int total = 0;
    /**
     * -1 until a row is tapped; onActivityResult bounds-checks it because the list may have been
     * refreshed while the detail screen was open.
     */
    private int currentPos = -1;//点击的条目下标

    @Override
    public void initView() {
        title.setText("活动详情");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        activityBeans = new ArrayList<>();
        // The adapter receives activityBeans itself, so clear and addAll on that list are what the
        // rows show.
        adapter = new ActivityAdapter(activityBeans);
        rv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offline, the spinner is closed at once so the layout does not stay in the
                // refreshing state.
                if (isNetworkAvailable()) {
                    // Refresh always restarts from page 1, which also tells getActivityPageSuccess
                    // to clear the old rows.
                    pageNo = 1;
                    Presenter.getActivityPage(pageNo, pageNum);
                }else {
                    srl.finishRefresh();
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with total 25 and 20 rows loaded, page pageNo is requested; with 25
                // rows loaded, the spinner is closed without a request.
                if (activityBeans.size() < total) {
                    if (isNetworkAvailable()) {
                        Presenter.getActivityPage(pageNo, pageNum);
                    } else {
                        srl.finishLoadMore();
                    }
                } else {
                    srl.finishLoadMore();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept so onActivityResult knows which row to update when the detail screen
                // returns.
                currentPos = position;
                Intent intent = new Intent(ActivityHallActivity.this, ActivityDetailActivity.class);
                // The detail screen receives the record id under the "id" extra.
                intent.putExtra("id", activityBeans.get(position).getId());
                startActivityForResult(intent, DETAIL_CODE);
            }
        });
    }

    @Override
    public void initData() {
        // Starts the refresh animation and fires onRefresh, which sends the page-1 request.
        srl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        // Builds the Dagger component with a module holding this view and injects Presenter;
        // Presenter is used only after this has run.
        DaggerActivityHallComponent.builder().activityHallModules(new ActivityHallModules(this)).build().Inject(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hall;
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        // The id check lets onClick ignore any other view routed here.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAIL_CODE) {
            if (data != null) {
                // A result without the "joined" extra reads as false and changes nothing.
                boolean join = data.getBooleanExtra("joined", false);
                if (join) {
                    if (currentPos >= 0 && currentPos < activityBeans.size()) {
                        ActivityDetailBean bean = activityBeans.get(currentPos);
                        if (!bean.isSignUp()) {//活动详情报名了，这里没报名
                            bean.setSignUp(true);
                            // Only runs when the row was not yet signed up, so returning twice
                            // does not count twice. Example: count 5 and not signed up becomes 6
                            // and signed up; a second return finds it signed up and leaves 6.
                            bean.setSignUpCount(bean.getSignUpCount() + 1);
                            adapter.notifyItemChanged(currentPos);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getActivityPageSuccess(ActivityHallListEntity entity) {
        // Both spinners are closed because this one callback serves refresh and load-more alike.
        srl.finishLoadMore();
        srl.finishRefresh();
        switch (entity.getCode()) {
            case 20000:
                if (entity.getData() != null) {
                    this.total = entity.getData().getTotal();//总条数
                    if (entity.getData().getRecords() != null) {
                        // Page 1 replaces the rows; later pages are appended.
                        if (pageNo == 1) {
                            activityBeans.clear();
                        }
                        activityBeans.addAll(entity.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // The empty view appears only when no rows are loaded at all; otherwise
                        // pageNo advances, e.g. page 1 with 10 records moves pageNo to 2.
                        if (activityBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_find, "暂无活动"));
                        } else {
                            pageNo++;
                        }
                    }
                }
                break;

            case 10013://登录失效
                ToastUtils.showShort(entity.getMessage());
                // The stored token is cleared, then HomeActivity (with CLEAR_TOP) and
                // LoginActivity are started together so login sits on top and backing out of it
                // lands on home; this screen is finished.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;

            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getActivityPageError(String error) {
        // Errors are only logged; pageNo and the rows are kept, so the next pull or load-more
        // repeats the same page.
        LogX.e(TAG, error);
        srl.finishLoadMore();
        srl.finishRefresh();
    }


}
