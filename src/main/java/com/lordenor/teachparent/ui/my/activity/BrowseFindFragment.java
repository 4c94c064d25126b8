/*
 * Shows a paged, pull-to-refresh list of articles whose source is chosen by initSource: 0 loads
 * browse records, 1 collections and 2 likes, all through the injected presenter. A refresh resets
 * pageNo to 1, and a load-more asks for the current pageNo; loadDataByType sends the request, and
 * the matching success or error callback stops both spinners. Each success handler clears the
 * shared articleBeans list when the answer is for page 1, appends the new items, advances pageNo
 * when the list is non-empty, and otherwise shows an empty view. initSource must be called before
 * initData, because initData starts the first refresh right away.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFindComponent;
import com.lordenor.teachparent.di.modules.FindModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.adapter.ArticleAdapter;
import com.lordenor.teachparent.ui.home.entity.ArticleBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.contract.FindContract;
import com.lordenor.teachparent.ui.my.entity.BrowseArticleEntity;
import com.lordenor.teachparent.ui.my.entity.CollectionArticleEntity;
import com.lordenor.teachparent.ui.my.presenter.FindPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/** <pre>
 *     desc  : 我的发现
 * </pre>
 * */
public class BrowseFindFragment extends BaseFragment<FindPresenter>
        implements FindContract.FindIView {

    @BindView(R.id.find_srl)
    SmartRefreshLayout findSrl;
    @BindView(R.id.find_rv)
    RecyclerView findRv;

    /**
     * Adapter over articleBeans; every handler changes the list first and then calls
     * notifyDataSetChanged so the rows match it.
     */
    private ArticleAdapter adapter;
    private List<ArticleBean> articleBeans;
    /**
     * Next page to request. A refresh resets it to 1, and it goes up by one after each success
     * that leaves the list non-empty. Example: a refresh that returns 10 items leaves it at 2, so
     * the next load-more asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Items requested per page for all three sources.
     */
    private int pageSize = 10;
    /**
     * Count from the last browse-records answer; only source 0 sets it, and only the load-more
     * check reads it.
     */
    private int total = 0;

    /**
     * Record type passed to browseRecords; initData sets it back to 4 before starting the first
     * refresh.
     */
    private int type = 4;
    /**
     * Chooses the request in loadDataByType; any value other than 0, 1 or 2 only logs.
     */
    private int source = 0;

    public BrowseFindFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_find_list, container, false);
        return inflate;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        findRv.setLayoutManager(layoutManager);
        articleBeans = new ArrayList<>();
        adapter = new ArticleAdapter(articleBeans,false);
        adapter.setContext(getActivity());
        findRv.setAdapter(adapter);

        // Listeners are attached only after the adapter exists, because the item click listener is
        // set on it.
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent =new Intent(getActivity(), FindDetailActivity.class);
                // The id is read from articleBeans at the clicked position, so the list and the
                // adapter rows must stay in the same order.
                intent.putExtra("articleId",articleBeans.get(position).getId());
                startActivity(intent);
            }
        });
        findSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the refresh ends at once so the spinner does not hang, and pageNo
                // keeps its old value.
                if(isNetworkAvailable()){
                    // Page 1 makes the success handler clear the old items, so the old list stays
                    // visible until the new answer arrives.
                    pageNo=1;
                    loadDataByType();
                }else{
                    findSrl.finishRefresh();
                }
            }
        });

        findSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Browse records end without a request once the list holds at least total items.
                // For example, with total 23, 20 loaded requests the next page, and 23 loaded
                // stops. Collections and likes come without a total, so they always ask again.
                if(source == 0 && articleBeans.size()>=total){
                    findSrl.finishLoadMore();
                    return;
                }
                if(isNetworkAvailable()){
                    loadDataByType();
                }else{
                    findSrl.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        type = 4;
        // autoRefresh plays the refresh animation and fires the onRefresh listener, which sends
        // the first request.
        findSrl.autoRefresh();
    }

    /**
     * Must be called before the first load; changing it later does not by itself clear the list or
     * reset pageNo.
     */
    public void initSource(int source){
        this.source = source;
    }

    private void loadDataByType() {
        switch (source){
            case 0:
                // Only this request carries type, and only its answer sets total.
                Presenter.browseRecords(type,pageNo,pageSize);
                break;
            case 1:
                Presenter.getCollectionPage(pageNo,pageSize);
                break;
            case 2:
                Presenter.getLikePage(pageNo,pageSize);
                break;
            default:
                LogX.e(TAG,"source:"+source);
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the component with this fragment given to FindModules and injects this fragment,
        // which provides the Presenter that loadDataByType calls.
        DaggerFindComponent.builder().findModules(new FindModules(this)).build().Inject(this);
    }

    @Override
    public void browseRecordsSuccess(ObjectBaseResult appChildAsset) {
        // Both spinners are stopped because this one handler serves both refresh and load-more
        // answers.
        findSrl.finishLoadMore();
        findSrl.finishRefresh();

        switch (appChildAsset.getCode()) {
            // Code 10013 overwrites the stored token with an empty string, starts HomeActivity
            // with CLEAR_TOP and LoginActivity on top of it, and finishes the host activity, so
            // the login screen shows first.
            case 10013:
                ToastUtils.showShort(appChildAsset.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent1 = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{intent, intent1});
                getActivity().finish();
                break;
            case 20000:
                // Clearing here rather than in onRefresh replaces the old items only once a page-1
                // answer has arrived.
                if (pageNo == 1) {
                    articleBeans.clear();
                }
                boolean isSuccess =false;
                if(appChildAsset.getData()!=null){
                    // getData is untyped, so it is written back to JSON and parsed again as
                    // BrowseArticleEntity to reach its count and items.
                    String s = new Gson().toJson(appChildAsset.getData());
                    if(!TextUtils.isEmpty(s)){
                        BrowseArticleEntity articleEntity = new Gson().fromJson(s,BrowseArticleEntity.class);
                        if(articleEntity!=null){
                            // total is updated whenever an entity parses, even if its item list is
                            // null. Example: with a count of 23 and 10 items loaded, load-more can
                            // still go on.
                            total = articleEntity.getCount();
                            if (articleEntity.getData()!=null) {
                                articleBeans.addAll(articleEntity.getData());
                                adapter.notifyDataSetChanged();
                                if (articleBeans.size() == 0) {
                                    adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper()
                                            .getEmptyView(getContext(), R.mipmap.no_find, "暂无发现"));
                                }else{
                                    // pageNo advances whenever the list is non-empty after the
                                    // append.
                                    pageNo++;
                                }
                                isSuccess =true;
                            }
                        }
                    }
                }
                // Reached when the data, the parsed entity or its item list is null; the list
                // keeps what it holds (emptied if this was page 1), and only the empty view may
                // change.
                if(!isSuccess){
                    adapter.notifyDataSetChanged();
                    if (articleBeans.size() == 0) {
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper()
                                .getEmptyView(getContext(), R.mipmap.no_find, "暂无发现"));
                    }
                }
                // Codes other than 10013 and 20000 fall out of the switch, so such an answer only
                // stops the spinners.
                break;
        }
    }

    @Override
    public void browseRecordsError(String msg) {
        // Errors leave pageNo and the list untouched, so the next pull asks for the same page
        // again.
        LogX.e(TAG,msg);
        findSrl.finishLoadMore();
        findSrl.finishRefresh();
    }

    @Override
    public void getCollectionPageSuccess(CollectionArticleEntity articleEntity) {
        findSrl.finishLoadMore();
        findSrl.finishRefresh();

        // Same branches as browseRecordsSuccess but without total, and any other code shows the
        // server message as a toast.
        switch (articleEntity.getCode()) {
            case 10013:
                ToastUtils.showShort(articleEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent1 = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{intent, intent1});
                getActivity().finish();
                break;
            case 20000:
                if (pageNo == 1) {
                    articleBeans.clear();
                }
                // A null item list still refreshes the adapter and shows the empty view when
                // nothing is loaded.
                if(articleEntity.getData()!=null){
                    articleBeans.addAll(articleEntity.getData());
                    adapter.notifyDataSetChanged();
                    if (articleBeans.size() == 0) {
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper()
                                .getEmptyView(getContext(), R.mipmap.no_find, "暂无发现"));
                    }else{
                        pageNo++;
                    }
                }else{
                    adapter.notifyDataSetChanged();
                    if (articleBeans.size() == 0) {
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper()
                                .getEmptyView(getContext(), R.mipmap.no_find, "暂无发现"));
                    }
                }
                break;
            default:
                ToastUtils.showShort(articleEntity.getMessage());
                break;
        }
    }

    @Override
    public void getCollectionPageError(String msg) {
        LogX.e(TAG,msg);
        findSrl.finishLoadMore();
        findSrl.finishRefresh();
    }

    @Override
    public void getLikePageSuccess(CollectionArticleEntity likeArticleEntity) {
        findSrl.finishLoadMore();
        findSrl.finishRefresh();
        // Mirrors getCollectionPageSuccess step for step, but for the like list.
        switch (likeArticleEntity.getCode()) {
            case 10013:
                ToastUtils.showShort(likeArticleEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent1 = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{intent, intent1});
                getActivity().finish();
                break;
            case 20000:
                if (pageNo == 1) {
                    articleBeans.clear();
                }
                if (likeArticleEntity.getData() != null) {
                    articleBeans.addAll(likeArticleEntity.getData());
                    adapter.notifyDataSetChanged();
                    if (articleBeans.size() == 0) {
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper()
                                .getEmptyView(getContext(), R.mipmap.no_find, "暂无发现"));
                    } else {
                        pageNo++;
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    if (articleBeans.size() == 0) {
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper()
                                .getEmptyView(getContext(), R.mipmap.no_find, "暂无发现"));
                    }
                }
                break;
            default:
                ToastUtils.showShort(likeArticleEntity.getMessage());
                break;
        }

    }

    @Override
    public void getLikePageError(String msg) {
        LogX.e(TAG,msg);
        findSrl.finishLoadMore();
        findSrl.finishRefresh();
    }

}
