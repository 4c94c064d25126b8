/*
 * Shows a paged, pull-to-refresh list of articles for one tag and opens an article's detail screen
 * when one is tapped. initView builds the adapter over the articleBeans list, which this fragment
 * owns and changes in place. initData starts an automatic refresh, and both refresh and load-more
 * call the presenter with tagId, pageNo and pageSize. The presenter answers through
 * getArticleInfoListSuccess or getArticleInfoListError; both stop the refresh indicators, and
 * success replaces or appends records and advances pageNo. setTagTd has to be called before the
 * first refresh, or the request uses tag 0.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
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
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFindListComponent;
import com.lordenor.teachparent.di.modules.FindListModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.adapter.ArticleAdapter;
import com.lordenor.teachparent.ui.home.contract.FindListConstract;
import com.lordenor.teachparent.ui.home.entity.ArticleBean;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.home.presenter.FindListPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindListFragment extends BaseFragment<FindListPresenter> implements FindListConstract.FindListIView {
    @BindView(R.id.find_srl)
    SmartRefreshLayout findSrl;
    @BindView(R.id.find_rv)
    RecyclerView findRv;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference and notifyDataSetChanged picks up the change.
     */
    private List<ArticleBean> articleBeans;
    private ArticleAdapter adapter;
    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh and incremented only after
     * a result that leaves the list non-empty.
     */
    private int pageNo = 1;//页数
    private int pageSize = 10;//一页条数
    /**
     * Total record count from the last response; load-more stops once articleBeans holds at least
     * this many, so while it is still 0, load-more just ends.
     */
    private int total = 0;
    /**
     * Tag sent with every list request; 0 until setTagTd sets it.
     */
    private int tagId = 0;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_find_list,container,false);
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        findRv.setLayoutManager(linearLayoutManager);
        articleBeans = new ArrayList<>();
        adapter = new ArticleAdapter(articleBeans,false);
        adapter.setContext(getActivity());
        findRv.setAdapter(adapter);

        initListener();
    }

    /**
     * 赋值标签
     * @param tagId
     */
    public void setTagTd(int tagId){
        this.tagId = tagId;
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                // The position indexes articleBeans directly, which works because the adapter was
                // built over this same list.
                intent.putExtra("articleId",articleBeans.get(position).getId());
                startActivity(intent);
            }
        });

        findSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetworkAvailable()){
                    // Resetting pageNo makes the success handler clear the list before adding, so
                    // a refresh replaces the items instead of appending to them.
                    pageNo = 1;
                    Presenter.getArticleInfoList(tagId,pageNo,pageSize);
                }else {
                    // Without a network no callback will arrive, so the indicator is stopped here.
                    findSrl.finishRefresh();
                }

            }
        });
        findSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with total 25 and 20 items loaded, pageNo is 3 and page 3 is
                // requested; with 30 loaded, or total still 0, loading just ends.
                if (articleBeans.size()>= total){//没有更多数据
                    findSrl.finishLoadMore();
                }else {
                    if (isNetworkAvailable()){
                        Presenter.getArticleInfoList(tagId,pageNo,pageSize);
                    }else {
                        findSrl.finishLoadMore();
                    }

                }

            }
        });
    }

    @Override
    public void initData() {
        // Starting the refresh animation fires the refresh listener, which makes the first page
        // request.
        findSrl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        DaggerFindListComponent.builder()
                .findListModules(new FindListModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void getArticleInfoListSuccess(ArticleListEntity entity) {
        // Both indicators are stopped first, whatever the response code, so this ends whichever
        // action started the request.
        findSrl.finishLoadMore();
        findSrl.finishRefresh();
        int code = entity.getCode();
        switch (code){
            case 20000:
                if (entity.data!=null){
                    total = entity.data.getTotal();
                    if (entity.data.getRecords()!=null){
                        // Only page 1 clears the list; later pages are appended.
                        if (pageNo==1){
                            articleBeans.clear();
                        }
                        articleBeans.addAll(entity.data.getRecords());
                        adapter.notifyDataSetChanged();
                        // An empty list shows the empty-state view, and pageNo stays where it is
                        // because nothing was received.
                        if (articleBeans.size()==0){
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(),R.mipmap.no_find,"暂无发现"));
                        }else {
                            pageNo++;//成功获取了数据，页数+1
                        }
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                // This code clears the stored token and starts HomeActivity with
                // FLAG_ACTIVITY_CLEAR_TOP plus LoginActivity in one call, so activities above an
                // existing home screen are removed and login ends up on top; the hosting activity
                // is then finished.
                SPUtils.getSPUtils().setToken("");

                Intent homeIntent = new Intent(getContext(),HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(getContext(),LoginActivity.class);
                getActivity().startActivities(new Intent[]{homeIntent,loginIntent});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getArticleInfoListError(String error) {
        // Errors only stop the indicators and log, leaving the list and pageNo unchanged, so a
        // retry asks for the same page.
        findSrl.finishLoadMore();
        findSrl.finishRefresh();
        LogX.e(TAG,error);
    }

    /**
     * Tag callbacks from the shared view contract are not used by this list.
     */
    @Override
    public void showTagsSuccess(TabEntity tabEntity) {

    }

    @Override
    public void showTagsError(String error) {

    }
}
