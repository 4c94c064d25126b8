/*
 * Shows a paged list of evaluations that loads page by page through pull-to-refresh and load-more,
 * and opens a detail screen for a row. Both gestures call Presenter.getEvaluationByPage with
 * pageNo. The reply returns through getEvaluationByPageSuccess or getEvaluationByPageError, which
 * stop both indicators; on success a page 1 reply replaces the rows and any later page is
 * appended. pageNo and evaluationBeans, which the adapter displays directly, are the state these
 * callbacks share. A tapped row is kept in clickPos so onActivityResult can update only that row
 * when the detail screen reports a join.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerEvaluationListComponent;
import com.lordenor.teachparent.di.modules.EvaluationListModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.EvaluationAdapter;
import com.lordenor.teachparent.ui.home.contract.EvaluationListConstract;
import com.lordenor.teachparent.ui.home.entity.EvaluationBean;
import com.lordenor.teachparent.ui.home.entity.EvaluationListEntity;
import com.lordenor.teachparent.ui.home.presenter.EvaluationListPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListActivity extends BaseActivity<EvaluationListPresenter> implements EvaluationListConstract.EvaluationListIView, View.OnClickListener {

    private TextView title;
    private ImageView back;
    /***
     * 评测列表recycler view
     */
    private RecyclerView evaRv;
    private SmartRefreshLayout evaSrl;


    private EvaluationAdapter adapter;
    /**
     * Rows shown by the adapter, which was given this list in initView; reply handling edits it in
     * place and then notifies the adapter.
     */
    private List<EvaluationBean> evaluationBeans;

    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and it goes up by one after a
     * successful reply that leaves rows in the list: after a first page of 10 rows it is 2, so
     * load-more asks for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int total = 0;

    private final int REQUEST_DETAIL_CODE = 100;
    /**
     * Adapter position of the last tapped row button, or -1 before any tap; onActivityResult reads
     * it to know which row to update.
     */
    private int clickPos = -1;

    @Override
    public int layoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("评测列表");
        back = (ImageView) findViewById(R.id.back);

        evaRv = (RecyclerView) findViewById(R.id.eva_rv);
        evaSrl = (SmartRefreshLayout) findViewById(R.id.eva_srl);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        evaRv.setLayoutManager(layoutManager);

        evaluationBeans = new ArrayList<>();
        adapter = new EvaluationAdapter(evaluationBeans);
        evaRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        evaSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler clear the old rows before adding
                // the new ones.
                // Offline, no request is sent, so the spinner must be stopped here or it would
                // keep spinning.
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    Presenter.getEvaluationByPage(pageNo, pageSize);
                } else {
                    evaSrl.finishRefresh();
                }
            }
        });
        evaSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as left by the last success, which already points past the rows
                // shown; offline, the load-more indicator is stopped because no reply will come.
                if (isNetworkAvailable())
                    Presenter.getEvaluationByPage(pageNo, pageSize);
                else
                    evaSrl.finishLoadMore();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Kept for onActivityResult, because the result arrives later and carries no
                // position of its own.
                clickPos = position;
                switch (view.getId()) {
                    case R.id.see_detail:  //查看
                    {
                        Intent intent = new Intent(EvaluationListActivity.this,EvaluationDetailActivity.class);
                        intent.putExtra("evaluationId",evaluationBeans.get(position).getId());
                        // detailType 1 opens the detail for viewing; the join button below sends 0
                        // instead, with the same evaluation id.
                        intent.putExtra("detailType", 1);
                        startActivityForResult(intent,REQUEST_DETAIL_CODE);
                        break;
                    }
                    case R.id.join_bt:  //参与评测
                    {
                        Intent intent = new Intent(EvaluationListActivity.this,EvaluationDetailActivity.class);
                        intent.putExtra("evaluationId",evaluationBeans.get(position).getId());
                        intent.putExtra("detailType", 0);
                        startActivityForResult(intent,REQUEST_DETAIL_CODE);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Triggers the refresh listener, so the first page loads through the same path as a
        // pull-down, with the spinner shown.
        evaSrl.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setUpDagger() {
        // Gives this activity to the module as the view and injects it through the built
        // component, which supplies the Presenter that the listeners call.
        DaggerEvaluationListComponent.builder()
                .evaluationListModules(new EvaluationListModules(this))
                .build().Inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getEvaluationByPageSuccess(EvaluationListEntity entity) {
        // Both indicators are stopped because either gesture may have sent this request.
        evaSrl.finishLoadMore();
        evaSrl.finishRefresh();
        switch (entity.getCode()) {
            // Expired login: the saved token is emptied, and HomeActivity and LoginActivity are
            // started together with LoginActivity last, so it sits on top. CLEAR_TOP removes
            // screens above an existing HomeActivity, and this screen then closes.
            case 10013:     //token 过期，跳转登录
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                if (entity.data != null){
                    // A page 1 reply replaces the rows instead of adding to them, which is what
                    // makes refresh reset the list.
                    if (pageNo == 1) evaluationBeans.clear();
                    evaluationBeans.addAll(entity.data);
                    adapter.notifyDataSetChanged();
                    // After the append, an empty list shows the no-evaluations view; otherwise
                    // pageNo moves on, e.g. from 3 to 4 once page 3 has been added.
                    if (evaluationBeans.size() == 0)   //暂无数据
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_evaluation, "暂无评测信息"));
                    else  //查询成功
                        pageNo++;
                } else {
                    // A reply with no data leaves the rows and pageNo unchanged; the empty view
                    // appears only when nothing was loaded before.
                    if (evaluationBeans.size() == 0)   //暂无数据
                        adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(this, R.mipmap.no_evaluation, "暂无评测信息"));
                }
                break;
            default:
                // Any other code only shows the server message; rows and pageNo stay as they were.
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getEvaluationByPageError(String msg) {
        // The rows and pageNo are kept, so the next gesture asks for the same page again.
        evaSrl.finishLoadMore();
        evaSrl.finishRefresh();
        LogX.e(TAG, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the detail screen that carry data are handled; a screen closed without
        // setting a result gives null data and is ignored.
        if (requestCode == REQUEST_DETAIL_CODE && data != null) {
            boolean joinChange = data.getBooleanExtra("joinChange",false);
            // clickPos is checked against the current size because a refresh may have shortened
            // the list while the detail screen was open.
            if (evaluationBeans != null && clickPos >= 0 && clickPos < evaluationBeans.size()){
                // joinChange means the user joined on the detail screen: the row's join count
                // grows by one, the row is marked joined, and only that row is redrawn.
                if (joinChange){
                    evaluationBeans.get(clickPos).setJoinCont(evaluationBeans.get(clickPos).getJoinCont() + 1);
                    evaluationBeans.get(clickPos).setJoin(true);
                    adapter.notifyItemChanged(clickPos);
                }

            }
        }
    }
}
