/*
 * Shows a paged, pull-to-refresh list of live entries and picks one of two presenter queries by
 * source. A refresh or load-more gesture calls getLiveByType when source is 0 and
 * getStudyLiveByType otherwise. Both success callbacks run the same paging logic on the shared
 * liveBeans list, pageNo and count. setSource must run before initView, which reads it only once
 * for the empty-state text. Both setters must run before initData starts the first load by
 * triggering a refresh.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerLiveListComponent;
import com.lordenor.teachparent.di.modules.LiveListModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.adapter.PublicClassAdapter;
import com.lordenor.teachparent.ui.home.contract.LiveListConstract;
import com.lordenor.teachparent.ui.home.entity.LiveBean;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.ui.home.presenter.LiveListPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment<LiveListPresenter> implements LiveListConstract.LiveListIView {
    public SmartRefreshLayout liveSrl;
    public RecyclerView liveRv;
    public PublicClassAdapter adapter;
    /**
     * Query type sent with every request; setType stores only 1 or 2, never the raw argument.
     */
    private int type = 0;
    private int source =0; //0 公开课，其他为直播
    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and it advances only after a
     * response leaves the list non-empty.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private View emptyView;
    /**
     * Total reported by the last response; load-more ends without a request once liveBeans holds
     * exactly this many items.
     */
    private int count = 0;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<LiveBean> liveBeans;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.live_page, container, false);
        // Inflated without a parent so it can later be handed to the adapter as its empty view.
        // initView fills its image and text, so createView has to run first.
        emptyView = inflater.inflate(R.layout.no_data_img, null, false);
        return view;
    }

    @Override
    public void initView(View view) {
        ImageView imageView = emptyView.findViewById(R.id.no_data_img);
        imageView.setImageResource(R.mipmap.no_live);
        TextView textView = emptyView.findViewById(R.id.no_data_tv);
        // source is read here only once, so a later setSource call does not change the empty-state
        // text.
        if (source == 0) {
            textView.setText("暂无公开课");
        } else {
            textView.setText("暂无直播");
        }
        liveRv = view.findViewById(R.id.live_rv);
        liveSrl = view.findViewById(R.id.live_srl);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        liveRv.setLayoutManager(linearLayoutManager);
        liveBeans = new ArrayList<>();
        adapter = new PublicClassAdapter(getContext(), liveBeans);
        liveRv.setAdapter(adapter);
        // A refresh resets pageNo to 1 before the request so that the success callback clears the
        // list. With no network it only ends the refresh animation, so the spinner does not stay
        // up.
        liveSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    if (source == 0) {
                        Presenter.getLiveByType(type, pageNo, pageSize);
                    } else {
                        Presenter.getStudyLiveByType(type, pageNo, pageSize);
                    }
                } else {
                    liveSrl.finishRefresh();
                }
            }
        });
        // Example with pageSize 10 and a total of 25: the refresh loads 10 and pageNo becomes 2.
        // Two load-mores bring the list to 20 and then 25. The next gesture sees size equal to
        // count and ends without a request.
        liveSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (liveBeans.size() == count) {
                    liveSrl.finishLoadMore();
                } else {
                    if (isNetworkAvailable()) {
                        if (source == 0) {
                            Presenter.getLiveByType(type, pageNo, pageSize);
                        } else {
                            Presenter.getStudyLiveByType(type, pageNo, pageSize);
                        }
                    } else {
                        liveSrl.finishLoadMore();
                    }
                }

            }
        });
    }

    @Override
    public void setUpDagger() {
        // Injects this fragment through the component, whose members injector hands the presenter
        // provider to the base class; this has to happen before any listener calls Presenter.
        DaggerLiveListComponent.builder().liveListModules(new LiveListModules(this))
                .build().Inject(this);
    }

    /**
     * Maps the caller's value to the query type: 0 becomes 1, and any other value, negatives
     * included, becomes 2.
     */
    public void setType(int type) {
        if (type == 0) {
            this.type = 1;
        } else {
            this.type = 2;
        }
    }


    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void initData() {
        // Starting the refresh animation fires the refresh listener, which sends the first page-1
        // request.
        liveSrl.autoRefresh();
    }

    @Override
    public void getLiveByTypeSuccess(LiveEntity bean) {
        // Both spinners are stopped first, so the layout is released whatever code the response
        // carries.
        liveSrl.finishLoadMore();
        liveSrl.finishRefresh();
        switch (bean.getCode()) {
            // Code 10013 clears the stored token and starts HomeActivity with CLEAR_TOP underneath
            // LoginActivity, so leaving login returns to a cleared home stack. It then finishes
            // the host activity.
            case 10013:
                ToastUtils.showShort(bean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent3 = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{intent, intent3});
                getActivity().finish();
                break;
            // Code 20000 is the only branch that reads data. A null data leaves everything
            // untouched; null records still update count.
            case 20000:
                if (bean.data != null) {
                    count = bean.data.getTotal();
                    if (bean.data.getRecords() != null) {
                        // pageNo is 1 only after a refresh, so the old items are dropped and the
                        // first page replaces them; load-more responses append.
                        if (pageNo == 1) {
                            liveBeans.clear();
                        }
                        liveBeans.addAll(bean.data.getRecords());
                        adapter.notifyDataSetChanged();
                        // If the list is empty after a page-1 response, the empty view is shown
                        // and pageNo stays at 1. Otherwise pageNo moves to the page after the one
                        // just appended.
                        if (liveBeans.size() == 0) {
                            adapter.setEmptyView(emptyView);
                        } else {
                            pageNo++;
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
    public void getLiveByTypeError(String msg) {
        // Failures are only logged. The list, pageNo and count keep their values, so the next
        // gesture repeats the same page.
        LogX.e(TAG, msg);
        liveSrl.finishLoadMore();
        liveSrl.finishRefresh();
    }

    @Override
    public void getStudyLiveByTypeSuccess(LiveEntity bean) {
        // Same paging logic as getLiveByTypeSuccess, applied to responses of the
        // getStudyLiveByType query used when source is not 0.
        liveSrl.finishLoadMore();
        liveSrl.finishRefresh();
        switch (bean.getCode()) {
            case 10013:
                ToastUtils.showShort(bean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent3 = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{intent, intent3});
                getActivity().finish();
                break;
            case 20000:
                if (bean.data != null) {
                    count = bean.data.getTotal();
                    if (bean.data.getRecords() != null) {
                        if (pageNo == 1) {
                            liveBeans.clear();
                        }
                        liveBeans.addAll(bean.data.getRecords());
                        adapter.notifyDataSetChanged();
                        if (liveBeans.size() == 0) {
                            adapter.setEmptyView(emptyView);
                        } else {
                            pageNo++;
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
    public void getStudyLiveByTypeError(String msg) {
        // Handles failures of the non-zero-source query the same way as getLiveByTypeError: it
        // logs them and stops both spinners.
        LogX.e(TAG, msg);
        liveSrl.finishLoadMore();
        liveSrl.finishRefresh();
    }
}
