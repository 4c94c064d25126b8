/*
 * Shows publications in a three-column grid with pull-to-refresh and load-more, and opens
 * PressDetailActivity with the tapped item's id and link. Both gestures call the presenter's
 * getPublicationList. getPublicationListSuccess merges each page into publicationBeans, using the
 * refreshing flag to tell a page-1 reload from an append. pageNo and count decide what load-more
 * requests next, and initData starts the first load by triggering a refresh.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerPressListComponent;
import com.lordenor.teachparent.di.modules.PressListModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.PublicationAdapter;
import com.lordenor.teachparent.ui.home.contract.PressListConstract;
import com.lordenor.teachparent.ui.home.entity.PublicationBean;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;
import com.lordenor.teachparent.ui.home.presenter.PressListPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.GridDividerItemDecoration;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PressListActivity extends BaseActivity<PressListPresenter> implements PressListConstract.PressListIView, View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.press_srl)
    SmartRefreshLayout pressSrl;
    @BindView(R.id.press_rv)
    RecyclerView pressRv;
    /**
     * Shared with the adapter and changed in place, so positions in click callbacks index this
     * same list.
     */
    private List<PublicationBean> publicationBeans;
    private PublicationAdapter adapter;
    /**
     * Next page for load-more; a refresh leaves it alone until its response arrives.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total from the last response; load-more ends without a request once the list reaches or
     * passes it.
     */
    private int count = 0;
    /** True while the pending request is a refresh of page 1. */
    private boolean refreshing = false;

    @Override
    public int layoutId() {
        return R.layout.activity_press_list;
    }

    @Override
    public void initView() {
        title.setText("新刊");
        GridLayoutManager layoutManager = new GridLayoutManager(PressListActivity.this, 3);
        pressRv.setLayoutManager(layoutManager);
        publicationBeans = new ArrayList<>();
        adapter = new PublicationAdapter(PressListActivity.this, publicationBeans);
        pressRv.setAdapter(adapter);
        pressRv.addItemDecoration(new GridDividerItemDecoration(PressListActivity.this));

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        pressSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 is requested directly, and refreshing marks the response as a reload.
                // Without a network the spinner is simply closed.
                if (isNetworkAvailable()) {
                    refreshing = true;
                    Presenter.getPublicationList(1, pageSize);
                } else {
                    pressSrl.finishRefresh();
                }

            }
        });
        pressSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with pageSize 10 and a total of 25: after the refresh the list holds 10
                // and pageNo is 2. Load-mores request pages 2 and 3 to reach 25. The next gesture
                // stops here because 25 >= 25.
                if (publicationBeans.size() >= count) {
                    pressSrl.finishLoadMore();
                } else {
                    if (isNetworkAvailable()) {
                        // Cleared so that the response is appended instead of replacing the list.
                        refreshing = false;
                        Presenter.getPublicationList(pageNo, pageSize);
                    } else {
                        pressSrl.finishLoadMore();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(PressListActivity.this, PressDetailActivity.class);
                // PressDetailActivity loads this link directly when it is non-empty and fetches by
                // id otherwise.
                intent.putExtra("id", publicationBeans.get(position).getId());
                intent.putExtra("link", publicationBeans.get(position).getLink());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        pressSrl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        DaggerPressListComponent.builder().pressListModules(new PressListModules(PressListActivity.this))
                .build().Inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getPublicationListSuccess(PublicationListEntity bean) {
        // Spinners are stopped before the code is checked, so neither stays up after any response.
        pressSrl.finishRefresh();
        pressSrl.finishLoadMore();
        switch (bean.getCode()) {
            // Code 10013 clears the token, opens LoginActivity on top of a HomeActivity started
            // with CLEAR_TOP, and closes this screen.
            case 10013:
                ToastUtils.showShort(bean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(PressListActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent3 = new Intent(PressListActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent, intent3});
                PressListActivity.this.finish();
                break;
            case 20000:
                if (bean != null && bean.getData() != null) {
                    count = bean.getData().getTotal();
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        // A reload drops the old items and restarts numbering at 1, so the
                        // increment below leaves pageNo at 2 after page 1.
                        if (refreshing) {
                            publicationBeans.clear();
                            pageNo = 1;
                        }
                        publicationBeans.addAll(bean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        if (publicationBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(PressListActivity.this, R.mipmap.no_press,
                                    "暂无新刊"));
                        } else {
                            pageNo++;
                        }
                    } else {
                        // An empty page keeps the existing items and pageNo, and shows the empty
                        // view only if nothing has been loaded yet.
                        if (publicationBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(PressListActivity.this, R.mipmap.no_press,
                                    "暂无新刊"));
                        }
                    }
                }


                break;
            default:
                ToastUtils.showShort(bean.getMessage());
                break;
        }
    }

    @Override
    public void getPublicationListError(String msg) {
        // Errors are only logged; the list, pageNo and refreshing keep their values.
        LogX.e(TAG, msg);
        pressSrl.finishRefresh();
        pressSrl.finishLoadMore();
    }
}
