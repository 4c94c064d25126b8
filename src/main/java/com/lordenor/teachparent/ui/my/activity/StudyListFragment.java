/*
 * Shows a paged, pull-to-refresh list of courses fetched through the injected presenter's
 * browseRecords call, and opens CourseDetailActivity for a tapped row. A refresh resets pageNo to
 * 1, and a load-more reuses the current pageNo. browseRecordsSuccess then replaces or appends rows
 * in classBeans, the list shared with ClassAdapter, and advances pageNo. The total from the
 * response caps further load-more requests. Presenter must be injected by setUpDagger before the
 * first refresh, and initView must run before initData because autoRefresh relies on the listeners
 * it installs.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lordenor.teachparent.di.component.DaggerBrowseRecordsComponent;
import com.lordenor.teachparent.di.modules.BrowseRecordsModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.adapter.ClassAdapter;
import com.lordenor.teachparent.ui.home.entity.ClassBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.contract.StudyListConstract;
import com.lordenor.teachparent.ui.my.entity.BrowseCourseEntity;
import com.lordenor.teachparent.ui.my.presenter.StudyListPresenter;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StudyListFragment extends BaseFragment<StudyListPresenter> implements StudyListConstract.StudyListIView {
    @BindView(R.id.class_srl)
    SmartRefreshLayout classSrl;
    @BindView(R.id.class_rv)
    RecyclerView classRv;

    private ClassAdapter adapter;
    /**
     * Same list instance handed to ClassAdapter, so changing it and calling notifyDataSetChanged
     * updates the rows; item clicks index into it by position.
     */
    private List<ClassBean> classBeans;
    /**
     * Passed unchanged as the first argument of every browseRecords call; initData sets it to 2
     * again.
     */
    private int type = 2;
    /**
     * Next page to request, counted from 1. Reset on refresh and incremented after each successful
     * non-empty result: after page 1 returns rows, pageNo becomes 2, so the next load-more asks
     * for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Count reported by the last successful response; it starts at 0 and is only meaningful once a
     * first page has arrived.
     */
    private int total;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_class_list, container, false);
    }
    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        classRv.setLayoutManager(manager);
        classBeans = new ArrayList<>();
        adapter = new ClassAdapter(getContext(),classBeans);
        adapter.setSource(1);
        classRv.setAdapter(adapter);
        initListener();
    }
    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                // The clicked position is looked up in classBeans directly, which works because
                // the adapter holds this same list.
                intent.putExtra("courseId",classBeans.get(position).getId());
                startActivity(intent);
            }
        });
        classSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a network no response will come back to stop the indicator, so the
                // refresh is finished here instead.
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    Presenter.browseRecords(type,pageNo,pageSize);
                }else{
                    classSrl.finishRefresh();
                }
            }
        });
        classSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with total 25 and 20 rows loaded, page 3 is requested; once 25 or more
                // rows are held, load-more ends without a request.
                if (classBeans.size()>=total){
                    classSrl.finishLoadMore();
                    return;
                }
                if (isNetworkAvailable())
                    Presenter.browseRecords(type,pageNo,pageSize);
                else classSrl.finishLoadMore();
            }
        });
    }
    @Override
    public void initData() {
        type = 2;
        // autoRefresh fires the onRefresh listener, so the first page loads through the same path
        // as a pull-down.
        classSrl.autoRefresh();
    }
    @Override
    public void setUpDagger() {
        // Builds the component with a module holding this fragment as the view, then injects the
        // presenter into this fragment.
        DaggerBrowseRecordsComponent.builder().browseRecordsModules(new BrowseRecordsModules(StudyListFragment.this)).build().Inject(StudyListFragment.this);
    }

    @Override
    public void browseRecordsSuccess(ObjectBaseResult result) {
        // The same callback serves both refresh and load-more, so both indicators are stopped
        // whichever one started the request.
        classSrl.finishLoadMore();
        classSrl.finishRefresh();
        switch (result.getCode()) {
            // Code 10013 clears the saved token, shows the message and restarts navigation at
            // login, finishing the current activity.
            case 10013:
                ToastUtils.showShort(result.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent login = new Intent(getContext(), LoginActivity.class);
                // startActivities launches the array in order, so LoginActivity sits on top of
                // HomeActivity, and CLEAR_TOP removes activities above an existing HomeActivity.
                getActivity().startActivities(new Intent[]{intent, login});
                getActivity().finish();
                break;
            case 20000:
                if (result.getData()!=null){
                    // The untyped payload is serialized back to JSON and parsed as
                    // BrowseCourseEntity to obtain typed fields.
                    String string = new Gson().toJson(result.getData());
                    if (!TextUtils.isEmpty(string)){
                        BrowseCourseEntity entity = new Gson().fromJson(string,BrowseCourseEntity.class);
                        if (entity!=null){
                            total = entity.getCount();
                            if (entity.getData()!=null){
                                // Page 1 replaces the rows, as after a refresh; later pages append
                                // to them.
                                if (pageNo==1){
                                    classBeans.clear();
                                }
                                classBeans.addAll(entity.getData());
                                adapter.notifyDataSetChanged();
                                // pageNo advances only when the list is non-empty; an empty result
                                // on the first page shows the empty view instead.
                                if (classBeans.size()==0)
                                    adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.mipmap.no_class, "暂无课程"));
                                else  pageNo+=1;
                            }
                        }
                    }
                }
                break;
            default:
                // Any other code only shows the server message; both indicators were already
                // stopped above.
                ToastUtils.showShort(result.getMessage());
        }
    }

    @Override
    public void browseRecordsError(String message) {
        // Errors stop both indicators, are logged and shown to the user.
        classSrl.finishLoadMore();
        classSrl.finishRefresh();
        LogX.e(TAG, message);
        ToastUtils.showShort(message);
    }
}
