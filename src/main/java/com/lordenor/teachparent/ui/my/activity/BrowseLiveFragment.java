/*
 * Shows a paged, pull-to-refresh list of browsed live-class records that it fetches through the
 * injected presenter. A refresh resets pageNo to 1 and requests the first page, and load-more
 * requests the current pageNo until the list holds count items. The presenter answers through
 * browseRecordsSuccess or browseRecordsError, and both end any running refresh or load animation.
 * On success the first page replaces the list and later pages are appended. setSource picks the
 * requested record type and the empty-list text, so it must be called before initData starts the
 * first refresh.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerBrowseRecordsComponent;
import com.lordenor.teachparent.di.modules.BrowseRecordsModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.adapter.PublicClassAdapter;
import com.lordenor.teachparent.ui.home.entity.LiveBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.contract.StudyListConstract;
import com.lordenor.teachparent.ui.my.entity.BrowseLiveEntity;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrowseLiveFragment extends BaseFragment<StudyListPresenter> implements StudyListConstract.StudyListIView {

    public RecyclerView liveRv;
    public SmartRefreshLayout liveSrl;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then
     * notified, so it must not be reassigned after initView.
     */
    private List<LiveBean> liveBeans;
    public PublicClassAdapter adapter;
    private View emptyView;
    /**
     * Record type sent with every request: 0 when source is 0, otherwise 1.
     */
    private int type = 0;
    /**
     * pageNo is the next 1-based page to request; count is the total reported by the server.
     * Load-more stops once liveBeans.size() reaches count, and count stays 0 until the first
     * successful response.
     */
    private int pageNo = 1, pageSize = 10, count = 0;
    private int source = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.live_page, container, false);
        // Inflated without a parent because it is not attached to the page layout here.
        emptyView = inflater.inflate(R.layout.no_data_img, null, false);
        return rootView;
    }

    @Override
    public void initView(View view) {
        ((ImageView) emptyView.findViewById(R.id.no_data_img)).setImageResource(R.mipmap.no_live);
        ((TextView) emptyView.findViewById(R.id.no_data_tv)).setText("暂无直播");
        liveRv = view.findViewById(R.id.live_rv);
        liveSrl = view.findViewById(R.id.live_srl);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        liveRv.setLayoutManager(linearLayoutManager);
        liveBeans = new ArrayList<>();
        adapter = new PublicClassAdapter(getContext(), liveBeans);
        liveRv.setAdapter(adapter);
        liveSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a network no callback would end the spinner, so it is closed at once.
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    Presenter.browseRecords(type, pageNo, pageSize);
                } else {
                    liveSrl.finishRefresh();
                }
            }
        });
        liveSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // All known records are loaded, e.g. 20 rows with count 20, so no request is sent.
                if (liveBeans.size() >= count) {
                    liveSrl.finishLoadMore();
                } else if (isNetworkAvailable()) {
                    // The last successful response already advanced pageNo, so this asks for the
                    // next unseen page.
                    Presenter.browseRecords(type, pageNo, pageSize);
                } else {
                    liveSrl.finishLoadMore();
                }
            }
        });
    }

    public void setSource(int source) {
        this.source = source;
        // Any nonzero source maps to type 1, e.g. source 2 gives type 1.
        if (source == 0) {
            type = 0;
        } else {
            type = 1;
        }
    }

    @Override
    public void initData() {
        // Fires the refresh listener, which issues the first-page request.
        liveSrl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        // Passes this view to the module so the presenter can call back into it; Inject sets the
        // inherited Presenter field.
        DaggerBrowseRecordsComponent.builder()
                .browseRecordsModules(new BrowseRecordsModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void browseRecordsSuccess(ObjectBaseResult data) {
        // Both are closed whichever one started the request.
        liveSrl.finishLoadMore();
        liveSrl.finishRefresh();
        switch (data.getCode()) {
            // token expired: clear it and go back to login
            case 10013:
                ToastUtils.showShort(data.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(getContext(), HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                // Home is started beneath login with CLEAR_TOP, so leaving login lands on a fresh
                // home; this activity is then closed.
                getActivity().startActivities(new Intent[]{homeIntent, loginIntent});
                getActivity().finish();
                break;
            case 20000:
                if (data.getCode() == 20000 && data.getData() != null) {
                    // The payload arrives as a generic object, so it is written back to JSON and
                    // parsed again as BrowseLiveEntity.
                    String dataStr = new Gson().toJson(data.getData());
                    if (!TextUtils.isEmpty(dataStr)) {
                        BrowseLiveEntity liveEntity = new Gson().fromJson(dataStr, BrowseLiveEntity.class);
                        if (liveEntity != null) {
                            // count is updated even when the page list itself is null.
                            count = liveEntity.getCount();
                            if (liveEntity.getData() != null) {
                                // Page 1 replaces the list; later pages are appended.
                                if (pageNo == 1) {
                                    liveBeans.clear();
                                }
                                liveBeans.addAll(liveEntity.getData());
                                adapter.notifyDataSetChanged();
                                if (liveBeans.size() == 0) {
                                    if (source == 0) {
                                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.mipmap.no_live, "暂无直播"));
                                    } else {
                                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.mipmap.no_live, "暂无公开课"));
                                    }
                                } else {
                                    // pageNo moves on only while the list has rows, e.g. after
                                    // page 1 returns 10 rows pageNo becomes 2.
                                    pageNo++;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // Any other code only shows the server message.
                ToastUtils.showShort(data.getMessage());
                break;
        }
    }

    @Override
    public void browseRecordsError(String errorMessage) {
        // The list and pageNo stay as they were, so the next load-more asks for the same page
        // again.
        LogX.e(TAG, errorMessage);
        liveSrl.finishLoadMore();
        liveSrl.finishRefresh();
    }
}
