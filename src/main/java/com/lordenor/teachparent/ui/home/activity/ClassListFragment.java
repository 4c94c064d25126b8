/*
 * Shows one tag's courses as a paged pull-to-refresh list and opens the course detail screen for a
 * tapped item. The fragment asks the injected presenter for pages of the tag set through setTagId.
 * Answers come back through getCourseByPageAndTagIdSuccess or getCourseByPageAndTagIdError, and
 * both stop the two spinners. pageNo holds the next page to request and total holds the count from
 * the last response, and together they decide whether load-more sends a request. initData starts
 * the first load by triggering an automatic refresh.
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
import com.lordenor.teachparent.di.component.DaggerClassListComponent;
import com.lordenor.teachparent.di.modules.ClassListModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.adapter.ClassAdapter;
import com.lordenor.teachparent.ui.home.contract.ClassListConstract;
import com.lordenor.teachparent.ui.home.entity.ClassBean;
import com.lordenor.teachparent.ui.home.entity.ClassListEntity;
import com.lordenor.teachparent.ui.home.presenter.ClassListPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.ListEmptyHelper;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 课程分类页面
 */
public class ClassListFragment extends BaseFragment<ClassListPresenter> implements ClassListConstract.ClassListIView {
    @BindView(R.id.class_srl)
    SmartRefreshLayout classSrl;
    @BindView(R.id.class_rv)
    RecyclerView classRv;
    /**
     * Sent with every request and read at request time. It is 0 until setTagId is called, so it
     * must be set before the first refresh.
     */
    private int tagId = 0;
    private ClassAdapter adapter;
    private List<ClassBean> classBeans;
    /**
     * Next page to request. It is set to 1 when a refresh is sent and advanced only after a
     * response that leaves the list non-empty.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Course total from the last successful response. It is 0 before any answer, which makes
     * load-more stop until data arrives.
     */
    private int total = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_class_list, container, false);
    }

    @Override
    public void setUpDagger() {
        DaggerClassListComponent.builder()
                .classListModules(new ClassListModules(this))
                .build().Inject(this);
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        classRv.setLayoutManager(manager);
        classBeans = new ArrayList<>();
        adapter = new ClassAdapter(getContext(), classBeans);
        classRv.setAdapter(adapter);
        // Listeners are set here, after the adapter exists, because the item click listener is
        // attached to that adapter.
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("courseId", classBeans.get(position).getId());
                startActivity(intent);
            }
        });

        classSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    // Resetting before the request makes its answer replace the list, since the
                    // success handler clears the list when pageNo is 1.
                    pageNo = 1;
                    Presenter.getCourseByPageAndTagId(tagId, pageNo, pageSize);
                } else {
                    classSrl.finishRefresh();
                }
            }
        });
        // Example: with total 15 and pageSize 10, a refresh loads 10 items and moves pageNo to 2.
        // One pull-up loads page 2, reaching 15 items and pageNo 3, and the next pull-up stops
        // without a request.
        classSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //判断是否加载完成
                if (classBeans.size() >= total) {
                    classSrl.finishLoadMore();
                } else {
                    if (isNetworkAvailable()) {
                        Presenter.getCourseByPageAndTagId(tagId, pageNo, pageSize);
                    }else {
                        classSrl.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        classSrl.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getCourseByPageAndTagIdSuccess(ClassListEntity entity) {
        classSrl.finishLoadMore();
        classSrl.finishRefresh();
        switch (entity.getCode()) {
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent login = new Intent(getContext(), LoginActivity.class);
                // The token is blanked, HomeActivity is started with clear-top and LoginActivity
                // is started above it. Then the host activity finishes, not just this fragment.
                getActivity().startActivities(new Intent[]{intent, login});
                getActivity().finish();
                break;
            case 20000:
                if (entity.data != null) {
                    total = entity.data.getTotal();
                    if (entity.data.getRecords() != null) {
                        // pageNo is 1 only for the answer to a refresh or the initial load, so
                        // that answer replaces the list and later pages are appended.
                        if (pageNo == 1) {
                            classBeans.clear();
                        }
                        classBeans.addAll(entity.data.getRecords());
                        adapter.notifyDataSetChanged();
                        if (classBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.mipmap.no_class, "暂无课程"));
                        } else {
                            pageNo++;
                        }
                    } else {
                        // With no records the page does not advance, and the empty view appears
                        // only if nothing was loaded before.
                        if (classBeans.size() == 0) {
                            adapter.setEmptyView(ListEmptyHelper.getListEmptyHelper().getEmptyView(getContext(), R.mipmap.no_class, "暂无课程"));
                        }
                    }
                }
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getCourseByPageAndTagIdError(String error) {
        LogX.e(TAG, error);
        // pageNo is left unchanged, so the next load-more asks for the same page again.
        classSrl.finishLoadMore();
        classSrl.finishRefresh();
    }
}
