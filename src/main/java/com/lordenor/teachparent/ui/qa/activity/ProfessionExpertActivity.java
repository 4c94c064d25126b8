/*
 * Shows a searchable, paged list of majors and opens an expert list for the tapped one. A search
 * submit, a pull to refresh and a load-more each go through srl, which calls Presenter.major with
 * the current keyword, pageNo and pageSize. Replies come back through majorSuccess or majorError,
 * and both end the refresh and load-more spinners. pageNo and majorBeans are shared by the
 * listeners and the callbacks: a refresh resets pageNo to 1, and a good reply appends rows and
 * moves pageNo on. An expired-login reply clears the token and sends the user to the login screen.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerProfessionExpertComponent;
import com.lordenor.teachparent.di.modules.ProfessionExpertModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.ClassExpertAdapter;
import com.lordenor.teachparent.ui.qa.contract.ProfessionExpertContract;
import com.lordenor.teachparent.ui.qa.entity.MajorBean;
import com.lordenor.teachparent.ui.qa.entity.MajorEntity;
import com.lordenor.teachparent.ui.qa.presenter.ProfessionExpertPresenter;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProfessionExpertActivity extends BaseActivity<ProfessionExpertPresenter> implements ProfessionExpertContract.ProfessionExpertIView, View.OnClickListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.expert_rv)
    RecyclerView expertRv;
    @BindView(R.id.expert_search)
    EditText expertSearch;

    private ClassExpertAdapter adapter;
    /**
     * The adapter holds this same list instance, so replies change it in place and notify the
     * adapter instead of replacing it.
     */
    private List<MajorBean> majorBeans;

    /**
     * The next page to request: reset to 1 on refresh and moved on in majorSuccess after a good
     * reply.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Empty until a search is submitted; it is kept for load-more, so later pages use the same
     * filter.
     */
    private String keyword = "";

    @Override
    public void initView() {
        title.setText("专业分类");

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        expertRv.setLayoutManager(manager);
        majorBeans = new ArrayList<>();

        // The adapter is built on majorBeans here, so item positions in the click listener index
        // this same list.
        adapter = new ClassExpertAdapter(majorBeans);
        expertRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        expertSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled; autoRefresh leads to onRefresh, which resets
                // pageNo so results start from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = expertSearch.getText().toString().trim();
                    srl.autoRefresh();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                // Returning false reports the action as not consumed, even after a search is
                // handled.
                return false;
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When offline, the spinner is ended without a request and the list is left as it
                // is.
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    Presenter.major(keyword, pageNo, pageSize);
                } else {
                    srl.finishRefresh();
                }
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    // Load-more asks for the current pageNo without changing it; only majorSuccess
                    // moves it on.
                    Presenter.major(keyword, pageNo, pageSize);
                } else {
                    srl.finishLoadMore();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(ProfessionExpertActivity.this, ExpertListActivity.class);
                intent.putExtra("type", 2);
                // The row's id goes to ExpertListActivity with type 2.
                intent.putExtra("major", majorBeans.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // Shows the refresh animation and fires the onRefresh listener, so the first page loads
        // through the same path as a pull to refresh.
        srl.autoRefresh();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_profession_expert;
    }

    @Override
    public void setUpDagger() {
        DaggerProfessionExpertComponent.builder().professionExpertModules(new ProfessionExpertModules(this)).build().Inject(this);
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void majorSuccess(MajorEntity entity) {
        // Both spinners are ended, since the reply may answer either a refresh or a load-more.
        srl.finishLoadMore();
        srl.finishRefresh();
        switch (entity.getCode()) {
            case 20000:
                // If the payload or its list is null, nothing changes and pageNo is not moved on.
                if (entity.getData() != null && entity.getData().getData() != null) {
                    // pageNo of 1 means the reply answers a refresh, so old rows are dropped; for
                    // example, after two pages pageNo is 3, a refresh sets it to 1, clears the
                    // list, adds 10 rows and pageNo becomes 2.
                    if (pageNo == 1) {
                        majorBeans.clear();
                    }
                    majorBeans.addAll(entity.getData().getData());
                    adapter.notifyDataSetChanged();

                    // The empty view is used only when the whole list is empty, not when a single
                    // later page is.
                    if (majorBeans.size() == 0) {
                        adapter.setEmptyView(R.layout.data_empty);
                    } else {//分页，当前页码
                        pageNo++;
                    }
                }
                break;
            case 10013://登录过期,删除掉sp中的token

                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Home is started under Login, so leaving Login returns to Home; CLEAR_TOP removes
                // activities above an existing Home.
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
        }
    }

    @Override
    public void majorError(String s) {
        // Only logged; pageNo stays the same, so the next load-more asks for the same page again.
        LogX.e(TAG, s);
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
