/*
 * Shows a three-column grid of browsed publications and pages through them with pull-to-refresh
 * and load-more. A refresh resets pageNo to 1 and asks the injected Presenter for records of type
 * 3. Load-more requests the current pageNo until the list holds total items. browseRecordsSuccess
 * parses the response into a BrowsePublicationEntity, replaces the list on page 1 or appends to it
 * otherwise, and then advances pageNo. Tapping an item opens PressDetailActivity with that item's
 * id and link.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerBrowseRecordsComponent;
import com.lordenor.teachparent.di.modules.BrowseRecordsModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.PressDetailActivity;
import com.lordenor.teachparent.ui.home.adapter.PublicationAdapter;
import com.lordenor.teachparent.ui.home.entity.PublicationBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.contract.StudyListConstract;
import com.lordenor.teachparent.ui.my.entity.BrowsePublicationEntity;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;
import com.lordenor.teachparent.utils.GridDividerItemDecoration;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PressListFragment extends BaseFragment<StudyListPresenter> implements StudyListConstract.StudyListIView {
    /**
     * The record type sent with every request; initData sets it to 3 again before the first load.
     */
    private int type = 3;
    /**
     * Item count reported by the last successful response. It starts at 0, so a load-more before
     * any success ends immediately.
     */
    private int total;
    private PublicationAdapter adapter;
    /**
     * The adapter receives this same list instance, so it is changed in place with clear and
     * addAll and never replaced.
     */
    private List<PublicationBean> publicationBeans;
    /**
     * pageNo is the next page to request: 1 after a refresh, then raised by one after each success
     * that leaves the list non-empty.
     */
    private int pageNo = 1, pageSize = 10;
    @BindView(R.id.press_srl)
    SmartRefreshLayout pressSrl;
    @BindView(R.id.press_rv)
    RecyclerView pressRv;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_press_list, container, false);
    }

    @Override
    public void initView(View view) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        pressRv.setLayoutManager(manager);
        publicationBeans = new ArrayList<>();
        adapter = new PublicationAdapter(getContext(), publicationBeans);
        pressRv.setAdapter(adapter);
        pressRv.addItemDecoration(new GridDividerItemDecoration(getActivity()));
        // Called after the adapter exists, because the item-click listener is attached to it.
        initListener();
    }

    private void initListener() {
        pressSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network the indicator is stopped at once, since no callback will
                // arrive to stop it.
                if (isNetworkAvailable()) {
                    // Resetting to 1 makes the success handler clear the list before adding the
                    // new page.
                    pageNo = 1;
                    Presenter.browseRecords(type, pageNo, pageSize);
                } else {
                    pressSrl.finishRefresh();
                }
            }
        });
        pressSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with pageSize 10 and total 25: after two pages 20 items are shown, 20 <
                // 25, so page 3 is requested; once 25 are shown, load-more just stops.
                if (publicationBeans.size() >= total) {
                    pressSrl.finishLoadMore();
                    return;
                }
                if (isNetworkAvailable()) {
                    Presenter.browseRecords(type, pageNo, pageSize);
                } else {
                    pressSrl.finishLoadMore();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), PressDetailActivity.class);
                // position indexes publicationBeans directly, which matches the grid because the
                // adapter shares this list.
                intent.putExtra("id", publicationBeans.get(position).getId());
                intent.putExtra("link", publicationBeans.get(position).getLink());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        type = 3;
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull.
        pressSrl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        // Builds the Dagger component with a module given this view, then injects this fragment
        // through it.
        DaggerBrowseRecordsComponent.builder().browseRecordsModules(new BrowseRecordsModules(this)).build().Inject(this);
    }

    @Override
    public void browseRecordsSuccess(ObjectBaseResult objectBaseResult) {
        // The same callback serves both refresh and load-more, so both indicators are stopped
        // whichever one started the request.
        pressSrl.finishLoadMore();
        pressSrl.finishRefresh();
        switch (objectBaseResult.getCode()) {
            case 20000:
                if (objectBaseResult.getData() != null) {
                    // The data object is serialised to JSON and parsed again as
                    // BrowsePublicationEntity to obtain its count and item list.
                    String json = new Gson().toJson(objectBaseResult.getData());
                    if (!TextUtils.isEmpty(json)) {
                        BrowsePublicationEntity browsePublicationEntity = new Gson().fromJson(json, BrowsePublicationEntity.class);
                        if (browsePublicationEntity != null) {
                            total = browsePublicationEntity.getCount();
                            if (browsePublicationEntity.getData() != null) {
                                // Page 1 replaces the list and later pages append to it.
                                if (pageNo == 1) {
                                    publicationBeans.clear();
                                }
                                publicationBeans.addAll(browsePublicationEntity.getData());
                                adapter.notifyDataSetChanged();
                                // The empty view appears only when the whole list is empty, and in
                                // that case pageNo stays where it was, so an empty first page
                                // keeps it at 1.
                                if (publicationBeans.size() == 0) {
                                    adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.mipmap.no_press, "暂无新刊"));
                                } else {
                                    pageNo++;
                                }
                            }

                        }
                    }
                }
                break;
            // The stored token is cleared first. HomeActivity, flagged to close activities above
            // an existing instance, and LoginActivity are then started together, leaving login on
            // top of home, and the host activity finishes.
            case 10013:
                ToastUtils.showShort(objectBaseResult.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//表示将HomeActivity之上的Activity都关闭
                Intent intent2 = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{intent, intent2});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(objectBaseResult.getMessage());
                break;
        }
    }

    @Override
    public void browseRecordsError(String msg) {
        LogX.e(TAG, msg);
        pressSrl.finishLoadMore();
        pressSrl.finishRefresh();
    }
}
