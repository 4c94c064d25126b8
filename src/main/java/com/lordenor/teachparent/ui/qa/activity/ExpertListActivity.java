/*
 * Shows a pageable, searchable list of experts and can hand a chosen expert back to the screen
 * that opened it. initData reads the list type from the intent and the community and school ids
 * from SPUtils, then calls autoRefresh. The refresh listener asks the presenter for page 1,
 * filtered by community, school or major depending on type, and load-more asks for the current
 * pageNo. Replies arrive in professorPageSuccess, which replaces or extends expertBeans, stores
 * the server count in total and advances pageNo. Tapping a row opens ExpertDetailActivity for a
 * result, and in ALL mode a selection made there is passed straight back through setResult.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerExpertListComponent;
import com.lordenor.teachparent.di.modules.ExpertListModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.ExpertAdapter;
import com.lordenor.teachparent.ui.qa.contract.ExpertListConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.ui.qa.presenter.ExpertListPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExpertListActivity extends BaseActivity<ExpertListPresenter> implements ExpertListConstract.ExpertListIView, View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.expert_srl)
    SmartRefreshLayout expertSrl;
    @BindView(R.id.expert_rv)
    RecyclerView expertRv;
    @BindView(R.id.expert_search)
    EditText expertSearch;


    /**
     * List modes read from the "type" extra, which pick the id filter sent with each page request.
     * Any value other than COMMUNITY or SCHOOL, including ALL, takes the major-id branch, and
     * majorId stays null unless type is PROFESSION.
     */
    public static final int COMMUNITY = 0;
    public static final int SCHOOL = 1;
    public static final int PROFESSION = 2;
    public static final int ALL = 3;

    /**
     * Starts as ALL (3) and is overwritten in initData; it is also forwarded to
     * ExpertDetailActivity.
     */
    public int type = 3;
    /**
     * Request code for ExpertDetailActivity, matched in onActivityResult. It is also reused as the
     * result code handed back to this screen's caller.
     */
    private final int EXPERT_DETAIL = 109;


    private List<ExpertBean> expertBeans;
    private ExpertAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each successful
     * reply that leaves the list non-empty, so after page 1 returns rows, load-more asks for page
     * 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Item count reported by the last successful reply. Load-more stops without a request once
     * expertBeans holds that many, for example 20 rows of a total of 20. It starts at 0, so before
     * any reply load-more finishes at once.
     */
    private int total;
    /**
     * Boxed so that null can mean no filter. communityId and schoolId come from SPUtils in
     * initData, while majorId is read only from the "major" extra when type is PROFESSION.
     */
    private Integer communityId, majorId, schoolId;
    /**
     * Trimmed search text captured on the keyboard's search action. It is null until then and is
     * sent with every page request, load-more included.
     */
    private String keyword;

    @Override
    public int layoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    public void initView() {
        title.setText("专家列表");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        expertRv.setLayoutManager(layoutManager);
        // professorPageSuccess clears and fills this list, then calls notifyDataSetChanged on the
        // adapter built from it.
        expertBeans = new ArrayList<>();
        adapter = new ExpertAdapter(expertBeans);
        expertRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        expertSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. The keyboard is hidden, keyword is captured,
                // and autoRefresh runs the refresh listener, which restarts at page 1 with the new
                // keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //搜索动作
                    keyword = expertSearch.getText().toString().trim();
                    expertSrl.autoRefresh();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ExpertListActivity.this, ExpertDetailActivity.class);
                intent.putExtra("expertId", expertBeans.get(position).getProfessorId());
                intent.putExtra("expertName", expertBeans.get(position).getProfessorName());
                intent.putExtra("type", type);
                // The reply is handled in onActivityResult under EXPERT_DETAIL.
                startActivityForResult(intent, EXPERT_DETAIL);
            }
        });
        expertSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network connection the spinner is stopped at once and no request is
                // made.
                if (isNetworkAvailable()) {
                    // Resetting to page 1 before the request makes professorPageSuccess drop the
                    // old rows instead of appending to them.
                    pageNo = 1;
                    if (type == COMMUNITY) {
                        Presenter.professorPage(communityId, keyword, null, null, pageNo, pageSize);
                    } else if (type == SCHOOL) {
                        Presenter.professorPage(null, keyword, null, schoolId, pageNo, pageSize);
                    } else {
                        Presenter.professorPage(null, keyword, majorId, null, pageNo, pageSize);
                    }
                } else {
                    expertSrl.finishRefresh();
                }
            }
        });
        expertSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the list holds total items, the spinner is closed and no request is made.
                if (expertBeans.size() >= total) {
                    expertSrl.finishLoadMore();
                    return;
                }
                if (isNetworkAvailable()) {
                    // Uses the same filter choice as refresh, but with pageNo, which the last
                    // successful reply has already moved to the next page.
                    if (type == COMMUNITY) {
                        Presenter.professorPage(communityId, keyword, null, null, pageNo, pageSize);
                    } else if (type == SCHOOL) {
                        Presenter.professorPage(null, keyword, null, schoolId, pageNo, pageSize);
                    } else {
                        Presenter.professorPage(null, keyword, majorId, null, pageNo, pageSize);
                    }
                } else {
                    expertSrl.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        // type has to be set before the first refresh because the refresh listener branches on it;
        // if the extra is missing, type is ALL.
        type = getIntent().getIntExtra("type", ALL);
        if (type == PROFESSION) {
            // Stores 0 if the "major" extra is absent.
            majorId = getIntent().getIntExtra("major", 0);
            LogX.d(TAG, "majorId:" + majorId);
        }
        communityId = SPUtils.getSPUtils().getCommunityId();
        schoolId = SPUtils.getSPUtils().getSchoolId();
        // Fires the refresh listener registered in initListener, which sends the first request.
        expertSrl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        // Builds the component with a module holding this view and injects into this activity,
        // which fills the Presenter that the listeners call.
        DaggerExpertListComponent.builder()
                .expertListModules(new ExpertListModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void professorPageSuccess(ExpertListEntity entity) {
        // Both spinners are closed first because a reply may answer either a refresh or a
        // load-more.
        expertSrl.finishLoadMore();
        expertSrl.finishRefresh();
        // Code 20000 takes the list path, 10013 clears the token and sends the user to login, and
        // any other code only shows the server message.
        switch (entity.getCode()) {
            case 20000:
                if (entity.getData() != null) {
                    // total is updated even when the inner list turns out to be null.
                    total = entity.getData().getCount();
                    if (entity.getData().getData() != null) {
                        // Page 1 replaces the rows and later pages append. An empty first page
                        // shows the no-expert placeholder and leaves pageNo at 1.
                        if (pageNo == 1) {
                            expertBeans.clear();
                        }
                        expertBeans.addAll(entity.getData().getData());
                        adapter.notifyDataSetChanged();
                        if (expertBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_expert, "暂无可咨询专家"));
                        } else {
                            pageNo++;
                        }
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                // HomeActivity, with CLEAR_TOP dropping any activities above an existing instance,
                // is started beneath LoginActivity. Login is therefore shown first, with home
                // behind it, and this screen finishes.
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent j = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{i, j});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void professorPageError(String message) {
        // Errors only log and close the spinners. pageNo and the list are left unchanged, so the
        // next pull requests the same page again.
        LogX.e(TAG, message);
        expertSrl.finishLoadMore();
        expertSrl.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EXPERT_DETAIL) {
            // Only in ALL mode does a selection in the detail screen close this list and forward
            // the detail's intent, using EXPERT_DETAIL as the result code.
            if (type == ALL) {
                if (data != null) {
                    boolean isSelected = data.getBooleanExtra("expertSelected", false);
                    if (isSelected) {
                        setResult(EXPERT_DETAIL, data);
                        finish();
                    }
                }
            }
        }
    }
}
