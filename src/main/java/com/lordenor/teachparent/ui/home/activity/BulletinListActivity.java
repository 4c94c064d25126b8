/*
 * Shows a pull-to-refresh list of bulletins, loaded page by page, and opens a detail screen for a
 * tapped item. initView builds the adapter over bulletinBeans, and later code changes that list in
 * place and notifies the adapter. Refresh and load-more gestures ask the injected presenter for a
 * page. The presenter answers through getBulletinPageSuccess or getBulletinPageError, which stop
 * both spinners and update count, currentPage and refreshing. initData starts the first load by
 * triggering an automatic refresh, which runs the refresh listener set in initListener.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerBulletinListComponent;
import com.lordenor.teachparent.di.modules.BulletinListModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.BulletinAdapter;
import com.lordenor.teachparent.ui.home.contract.BulletinListConstract;
import com.lordenor.teachparent.ui.home.entity.BulletinBean;
import com.lordenor.teachparent.ui.home.entity.BulletinListEntity;
import com.lordenor.teachparent.ui.home.presenter.BulletinListPresenter;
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
 * Paged bulletin list. currentPage is the next page to request: it starts at 1, goes back to 1 when
 * a pull-to-refresh response arrives, and moves forward only after a page that leaves the list non-empty.
 */
public class BulletinListActivity extends BaseActivity<BulletinListPresenter> implements BulletinListConstract.BulletinListIView {
    private SmartRefreshLayout srl;
    private RecyclerView rv;
    private ImageView back;
    private TextView title;
    private BulletinAdapter adapter;
    /**
     * The list shared with the adapter. It is only assigned in initView and afterwards is cleared
     * and appended in place, so the adapter keeps reading the same list.
     */
    private List<BulletinBean> bulletinBeans;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total number of bulletins reported by the last successful response. Load-more stops asking
     * once the list holds exactly this many.
     */
    private int count = 0;
    /**
     * True only between a pull-to-refresh request and its answer. Every success or error response
     * clears it.
     */
    private boolean refreshing = false;

    @Override
    public int layoutId() {
        return R.layout.activity_bulletin_list;
    }

    @Override
    public void setUpDagger() {
        // Builds the injection component with a module around this view; the inherited Presenter
        // must be set this way before any listener fires.
        DaggerBulletinListComponent.builder()
                .bulletinListModules(new BulletinListModules(this))
                .build().Inject(this);
    }

    @Override
    public void initView() {
        back = this.findViewById(R.id.back);
        title = this.findViewById(R.id.title);
        title.setText("公告");
        srl = this.findViewById(R.id.bulletin_srl);
        rv = this.findViewById(R.id.bulletin_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        bulletinBeans = new ArrayList<>();
        adapter = new BulletinAdapter(bulletinBeans);
        rv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into bulletinBeans, the list the adapter was built
                // on. The detail screen receives only the bulletin id, under the key bulletinId.
                BulletinBean bulletinBean = bulletinBeans.get(position);
                Intent intent = new Intent(BulletinListActivity.this, BulletinDetailActivity.class);
                intent.putExtra("bulletinId", bulletinBean.getId());
                startActivity(intent);
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Mark the request so getBulletinPageSuccess resets to page 1 and replaces the
                // list instead of appending to it.
                if (isNetworkAvailable()) {
                    refreshing = true;
                    Presenter.getBulletinPage(1, pageSize);
                } else {
                    // No request is sent here, so no response will come to stop the spinner; it is
                    // stopped directly.
                    srl.finishRefresh();
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 25 and pageSize 10, pages 1 to 3 bring the list to 25 items
                // and currentPage to 4, and the next pull-up stops here without a request. Before
                // any response both count and the list size are 0, so load-more also stops here.
                if (bulletinBeans.size() == count) {
                    srl.finishLoadMore();
                    return;
                }
                if (isNetworkAvailable()) {
                    Presenter.getBulletinPage(currentPage, pageSize);
                } else {
                    srl.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        srl.autoRefresh();
    }

    @Override
    public void getBulletinPageSuccess(BulletinListEntity entity) {
        srl.finishLoadMore();
        srl.finishRefresh();
        // The flag is read and cleared before the code is checked, so it is reset whatever code
        // the response carries.
        boolean refreshed = refreshing;
        refreshing = false;
        switch (entity.getCode()) {
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                // On code 10013 the stored token is blanked and HomeActivity is brought up with
                // clear-top, with LoginActivity started on top of it. Leaving login therefore
                // lands on the home screen, and this screen finishes.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(BulletinListActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(BulletinListActivity.this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // A response without data changes nothing. One with data but no records updates
                // count only, and the list and page stay as they were.
                if (entity.data != null) {
                    count = entity.data.getTotal();
                    if (entity.data.getRecords() != null) {
                        // An answer to a refresh replaces the list, while an answer to a load-more
                        // is appended.
                        if (refreshed) {
                            currentPage = 1;
                            bulletinBeans.clear();
                        }
                        bulletinBeans.addAll(entity.data.getRecords());
                        adapter.notifyDataSetChanged();
                        // An empty list after the answer shows the empty view and leaves
                        // currentPage unchanged.
                        if (bulletinBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_find, "暂无公告"));
                        } else {
                            currentPage++;
                        }
                    }
                }
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getBulletinPageError(String error) {
        LogX.e(TAG, error);
        // Clearing the flag here keeps a later load-more answer from being taken for a refresh and
        // wiping the list.
        refreshing = false;
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
