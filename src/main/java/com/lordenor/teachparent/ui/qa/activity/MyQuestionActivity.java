/*
 * Lists the user's own questions with pull-to-refresh and paging, and opens an answer screen for
 * each one. initData's autoRefresh runs the refresh listener, which asks the presenter for page 1,
 * while load-more asks for the current pageNo. Replies reach myQuestionPageSuccess, which replaces
 * or extends qaBeans and advances pageNo. Tapping a row opens AnswerActivity for a result and
 * reloads the list if it reports a status change. A row's more icon opens a bubble popup anchored
 * under it.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerMyQuestionComponent;
import com.lordenor.teachparent.di.modules.MyQuestionModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.QAAdapter;
import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;
import com.lordenor.teachparent.ui.qa.entity.MyQAListEntity;
import com.lordenor.teachparent.ui.qa.entity.QABean;
import com.lordenor.teachparent.ui.qa.presenter.MyQuestionPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity<MyQuestionPresenter> implements MyQuestionContract.MyQuestionIView, View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.q_a_srl)
    SmartRefreshLayout srl;
    @BindView(R.id.q_a_rv)
    RecyclerView rv;

    private List<QABean> qaBeans;
    private QAAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a reply that
     * returned records.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Request code for AnswerActivity, checked in onActivityResult.
     */
    private final int DETAIL = 116;

    @Override
    public int layoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    public void initView() {
        title.setText("我的提问");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        qaBeans = new ArrayList<>();
        adapter = new QAAdapter(qaBeans);
        rv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    // Page 1 makes myQuestionPageSuccess clear the old rows before adding new
                    // ones.
                    pageNo = 1;
                    Presenter.myQuestionPage(pageNo, pageSize);
                } else {
                    srl.finishRefresh();
                }
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no total check here, so each load-more with a network connection sends
                // a request. A reply with no records leaves pageNo where it was.
                if (isNetworkAvailable()) {
                    Presenter.myQuestionPage(pageNo, pageSize);
                } else {
                    srl.finishLoadMore();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyQuestionActivity.this, AnswerActivity.class);
                // The question id and status are passed to AnswerActivity, whose reply comes back
                // under DETAIL.
                intent.putExtra("questionId", qaBeans.get(position).getId());
                intent.putExtra("status", qaBeans.get(position).getStatus());
                startActivityForResult(intent, DETAIL);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more_iv child reacts, opening the popup over the tapped icon.
                switch (view.getId()) {
                    case R.id.more_iv:
                        showDeleteWin(view, position);
                        break;
                }
            }
        });
    }

    private void showDeleteWin(View view, int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.win_qa_delete, null);
        TextView delete = contentView.findViewById(R.id.delete_tv);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("delete");
            }
        });
        // The bubble is anchored to the tapped view, placed below it, shifted up by 15 and shown
        // over a transparent background.
        new BubbleDialog(this)
                .setBubbleContentView(contentView)
                .setClickedView(view)
                .setBubbleLayout((BubbleLayout) LayoutInflater.from(this).inflate(R.layout.bubble_layout, null))
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setOffsetY(-15)
                .setTransParentBackground()
                .show();
    }

    @Override
    public void initData() {
        srl.autoRefresh();
    }

    @Override
    public void setUpDagger() {
        DaggerMyQuestionComponent.builder()
                .myQuestionModules(new MyQuestionModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void myQuestionPageSuccess(MyQAListEntity entity) {
        // Both spinners are closed because the reply may belong to either a refresh or a
        // load-more.
        srl.finishRefresh();
        srl.finishLoadMore();
        // Code 20000 fills the list and 10013 clears the token and routes to login. Other codes
        // fall through without any message, unlike the expert list.
        switch (entity.getCode()) {
            case 20000:
                if (entity.getData() != null) {
                    if (entity.getData().getRecords() != null) {
                        // The first page replaces the rows and later pages append. If the whole
                        // list is empty, the no-questions placeholder is shown.
                        if (pageNo == 1) {
                            qaBeans.clear();
                        }
                        qaBeans.addAll(entity.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        // pageNo advances only when the returned page is non-empty, so an empty result asks
                        // for the same page again.
                        if (qaBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_q_a, "暂无问答"));
                        } else if (!entity.getData().getRecords().isEmpty()) {
                            pageNo++;
                        }
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                // Login is started on top of HomeActivity, with CLEAR_TOP removing activities
                // above an existing home instance, and this screen then finishes.
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent j = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{i, j});
                finish();
                break;
        }
    }

    @Override
    public void myQuestionPageError(String message) {
        // Only closes the spinners and logs. pageNo and the rows stay as they were, so the next
        // pull repeats the same request.
        srl.finishRefresh();
        srl.finishLoadMore();
        LogX.e(TAG, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAIL) {
            if (data != null) {
                boolean statusChange = data.getBooleanExtra("status_change", false);
                // Refreshing restarts at page 1, so the changed question's status is reloaded
                // along with the rest.
                if (statusChange) {
                    srl.autoRefresh();
                }
            }
        }
    }
}
