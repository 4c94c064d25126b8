/*
 * Shows one tab of the home page's article list, loaded by one request for the tab's id with no
 * paging or pull-to-refresh. The host calls setData before the view is created to pass the tab id,
 * its position and the pager; createView then registers the inflated view with the pager for that
 * position. initView wires the list and its tap listener, and initData clears the list, shows the
 * loading layout and asks the Presenter for articles; the success or error callback swaps the
 * loading layout back for the list. Tapping an article opens the login screen when no token is
 * stored, otherwise the article detail.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerArticleFragComponent;
import com.lordenor.teachparent.di.modules.ArticleFragModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.adapter.ArticleAdapter;
import com.lordenor.teachparent.ui.home.contract.ArticleFragContract;
import com.lordenor.teachparent.ui.home.entity.ArticleBean;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.presenter.ArticleFragPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.CustomViewpager;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页 快讯文章 tab页
 */
public class ArticleFragment extends BaseFragment<ArticleFragPresenter> implements ArticleFragContract.ArticleFragIView {

    /**
     * id is sent to the presenter to choose the articles; pos is this page's index in vp. Both are
     * set through setData.
     */
    public int id, pos;
    public CustomViewpager vp;

    private LinearLayout loadLl;
    private SmartRefreshLayout srl;
    private RecyclerView articleRv;
    private List<ArticleBean> articleBeans;
    private ArticleAdapter adapter;

    public void setData(int id, int pos, CustomViewpager vp) {
        this.id = id;
        this.pos = pos;
        this.vp = vp;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.page_home_article, container, false);
        // When setData was not called, vp is null and the view is not registered with a pager.
        if (vp != null) {
            vp.setObjectForPosition(view, pos);
        }
        return view;
    }

    @Override
    public void setUpDagger() {
        DaggerArticleFragComponent.builder().articleFragModules(new ArticleFragModules(this)).build().Inject(this);
    }

    @Override
    public void initView(@Nullable View view) {
        srl = view.findViewById(R.id.article_srl);
        loadLl = view.findViewById(R.id.loading_ll);
        articleRv = view.findViewById(R.id.article_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        articleRv.setLayoutManager(manager);
        articleBeans = new ArrayList<>();
        // The adapter holds articleBeans itself, so clear and addAll on that list change what is
        // shown.
        adapter = new ArticleAdapter(articleBeans, true);
        adapter.setContext(getActivity());
        articleRv.setAdapter(adapter);
        // Refresh and auto load-more are turned off because the tab loads everything in a single
        // request.
        srl.setEnableAutoLoadMore(false);
        srl.setEnableRefresh(false);
        // Called here, after the adapter exists, because initListener sets a listener on the
        // adapter.
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // An empty token, whether never set or cleared by the 10013 branch, sends the user
                // to login instead of the article.
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                    intent.putExtra("articleId", articleBeans.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Clearing first hides articles from a previous load while the new request runs; the null
        // checks skip this if the list and adapter are not built yet.
        if (articleBeans != null) articleBeans.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The request is sent only while the fragment has a context and the network is up;
        // otherwise the list stays empty and no loading layout appears.
        if (getContext() != null && isNetworkAvailable()) {
            loadLl.setVisibility(View.VISIBLE);
            srl.setVisibility(View.GONE);
            Presenter.getArticleInfoList(id);
        }
    }

    @Override
    public void getArticleInfoListSuccess(ArticleListEntity entity) {
        // The loading layout is hidden before the code is checked, so every response restores the
        // list area.
        loadLl.setVisibility(View.GONE);
        srl.setVisibility(View.VISIBLE);
        switch (entity.getCode()) {
            case 20000:
                if (entity.data != null && entity.data.getRecords() != null) {
                    // Each success replaces the whole list, as there are no further pages.
                    articleBeans.clear();
                    articleBeans.addAll(entity.data.getRecords());
                    adapter.notifyDataSetChanged();
                    if (articleBeans.size() == 0) {
                        // The empty view is given an empty message, so only the image shows.
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.drawable.empty_data, ""));
                    }
                }
                break;

            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//原来有的activity直接回到栈顶
                Intent intent2 = new Intent(getContext(), LoginActivity.class);
                // LoginActivity is started on top of the restarted HomeActivity, and the host
                // activity (not only this fragment) is finished.
                getActivity().startActivities(new Intent[]{intent, intent2});
                getActivity().finish();
                break;

            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getArticleInfoListError(String error) {
        LogX.e(TAG, error);
        // Errors are only logged; the list area comes back showing the rows cleared in initData,
        // which is none.
        loadLl.setVisibility(View.GONE);
        srl.setVisibility(View.VISIBLE);
    }

}
