/*
 * Lets the user narrow a school search by province, city and area, then pick a school whose name
 * and id are returned to the caller under result code 100. Each selector click sets `type` and
 * opens one shared popup. Presenter callbacks fill the popup's list (popData), and picking an item
 * updates the current selections and starts a refresh. The refresh and load-more listeners both
 * call searchSchool, which sends the search text, the most specific selected region id and
 * currentPage. searchSchoolSuccess then replaces or appends rows and advances the page. Response
 * code 10013 from any request clears the stored token and opens HomeActivity with LoginActivity on
 * top.
 */
package com.lordenor.teachparent.ui.login.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFindSchoolComponent;
import com.lordenor.teachparent.di.modules.FindSchoolModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.adapter.AreaAdapter;
import com.lordenor.teachparent.ui.login.adapter.SchoolAdapter;
import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;
import com.lordenor.teachparent.ui.login.entity.AreaBean;
import com.lordenor.teachparent.ui.login.entity.AreaEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolBean;
import com.lordenor.teachparent.ui.login.entity.SchoolEntity;
import com.lordenor.teachparent.ui.login.entity.SearchSchoolBody;
import com.lordenor.teachparent.ui.login.presenter.FindSchoolPresenter;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindSchoolActivity extends BaseActivity<FindSchoolPresenter> implements FindSchoolContract.FindSchoolIView, View.OnClickListener {

    private ImageView back;
    private TextView title;
    private EditText searchEt;
    private TextView province;
    private TextView city;
    private TextView area;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place and
     * the adapter is then notified.
     */
    private List<SchoolBean> schoolBeans;
    private SchoolAdapter adapter;
    /**
     * Total match count reported by the server. Load-more stops once schoolBeans holds this many
     * rows.
     */
    private int schoolCount = 0;
    private PopupWindow areaWin;
    private RecyclerView areaRv;
    private AreaAdapter areaAdapter;
    private List<AreaBean> provinces;
    private List<AreaBean> citys;
    private List<AreaBean> areas;
    /**
     * areaAdapter holds this exact list, so it is never reassigned, only cleared and refilled from
     * provinces, citys or areas.
     */
    private List<AreaBean> popData; //弹出窗的数据
    private AreaBean currentProvince;
    private AreaBean currentCity;
    private AreaBean currentArea;
    /**
     * Stays -1 until a selector is first clicked. It also picks the popup's anchor view and which
     * callback list fills popData, and the popup's click handler treats any value other than 0 or
     * 1 as the area level.
     */
    private int type = -1; // 0：请求省份，1：请求市区县，2请求区域
    private InputMethodManager inputMethodManager;
    /**
     * 1-based page number for the next request. A refresh resets it to 1, and each non-empty
     * successful response increments it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private SmartRefreshLayout areaSrl;
    /**
     * Set when a region is picked while a refresh is still running. The next search response is
     * then discarded and a page-1 search is issued for the new region.
     */
    private boolean loadDataDelay = false;


    @Override
    public void setUpDagger() {
        // Builds the component with a module bound to this view and injects the presenter, which
        // every request below goes through.
        DaggerFindSchoolComponent
                .builder()
                .findSchoolModules(new FindSchoolModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public int layoutId() {
        return R.layout.activity_find_school;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("查找学校");

        searchEt = findViewById(R.id.search_et);
        province = findViewById(R.id.province_select);
        city = findViewById(R.id.city_select);
        area = findViewById(R.id.area_select);

        refreshLayout = findViewById(R.id.school_srl);
        recyclerView = findViewById(R.id.school_rv);
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        schoolBeans = new ArrayList<>();
        adapter = new SchoolAdapter(schoolBeans);
        recyclerView.setAdapter(adapter);

        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        areas = new ArrayList<>();
        popData = new ArrayList<>();
        // Can be null, so each use checks it first.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        area.setOnClickListener(this);

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Forces the keyboard open on touch-up. Returning false lets the EditText still
                // handle the touch for focus and cursor placement.
                if (inputMethodManager != null && motionEvent.getAction() == MotionEvent.ACTION_UP) inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                return false;
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Starts the search through autoRefresh rather than searchSchool directly, so
                    // the refresh listener resets the page and the spinner shows.
                    refreshLayout.autoRefresh();
                    if (inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // 返回上一界面
                finishActivity(schoolBeans.get(i).getName(), schoolBeans.get(i).getId());
                finish();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, currentPage is left unchanged and searchSchool only stops the
                // refresh animation.
                if (isNetworkAvailable()) currentPage = 1;
                searchSchool(searchEt.getText().toString().trim());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with schoolCount 23 and pageSize 10, pages fill the list to 10, 20 and
                // then 23 rows, after which load-more just ends.
                if (schoolBeans != null && schoolBeans.size() == schoolCount) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                searchSchool(searchEt.getText().toString().trim());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open region popup, and only otherwise leaves the screen.
        if (areaWin != null && areaWin.isShowing()) {
            areaWin.dismiss();
        } else {
            // Reports an empty name and id -1 so the caller can tell that no school was chosen.
            finishActivity("", -1);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishActivity("", -1);
                finish();
                break;
            case R.id.province_select:
                // Tapping the selector whose popup is already open closes it. Any other tap
                // switches the level and reopens the popup.
                if (type ==0 && areaWin != null && areaWin.isShowing()) {
                    areaWin.dismiss();
                } else {
                    type = 0;
                    showAreaWin();
                }
                break;
            case R.id.city_select:
                // City needs a province and area needs a city, because their lists are requested
                // by the parent's id.
                if (currentProvince == null) {
                    ToastUtils.showShort("请先选择省份");
                    return;
                }
                if (type ==1 && areaWin != null && areaWin.isShowing()) {
                    areaWin.dismiss();
                } else {
                    type = 1;
                    showAreaWin();
                }
                break;
            case R.id.area_select:
                if (currentCity == null) {
                    ToastUtils.showShort("请先选择市区");
                    return;
                }
                if (type ==2 && areaWin != null && areaWin.isShowing()) {
                    areaWin.dismiss();
                } else {
                    type = 2;
                    showAreaWin();
                }
                break;
        }
    }

    private void showAreaWin() {
        // The popup and its adapter are created once and reused. The click handler reads `type` at
        // click time, so one listener serves all three levels.
        if (areaWin == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.area_down_win, null, false);
            areaWin = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            areaWin.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // With the window focusable, a touch outside it dismisses the popup.
            areaWin.setOutsideTouchable(true);
            // 布局初始化
            areaRv = view.findViewById(R.id.area_rv);
            areaSrl = view.findViewById(R.id.area_srl);
            // 设置布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            areaRv.setLayoutManager(manager);
            areaAdapter = new AreaAdapter(popData);
            areaRv.setAdapter(areaAdapter);

            areaAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (areaWin != null) areaWin.dismiss();
                    if (type == 0) {
                        // Picking a different province (by equals) clears city and area and
                        // restores their placeholder labels, since they belonged to the old
                        // province.
                        if (currentProvince != null && !currentProvince.equals(popData.get(i))) {
                            currentCity = null;
                            city.setText("市区县");
                            currentArea = null;
                            area.setText("区域");
                        }
                        currentProvince = popData.get(i);
                        province.setText(currentProvince.getName());
                    } else if (type == 1){
                        // Same reset one level down: a different city clears only the area.
                        if (currentCity != null && !currentCity.equals(popData.get(i))) {
                            currentArea = null;
                            area.setText("区域");
                        }
                        currentCity = popData.get(i);
                        city.setText(currentCity.getName());
                    } else {
                        currentArea = popData.get(i);
                        area.setText(currentArea.getName());
                    }

                    // If a refresh is running, the new search is deferred through loadDataDelay
                    // until that response arrives. Otherwise autoRefresh starts a page-1 search
                    // now.
                    if (refreshLayout.isRefreshing()) {
                        loadDataDelay = true;
                    } else {
                        loadDataDelay = false;
                        refreshLayout.autoRefresh();
                    }

                }
            });
        }

        // Dismissing first lets the popup re-anchor under the newly clicked selector.
        if (areaWin.isShowing()) {
            areaWin.dismiss();
        }
        // Old entries are cleared and a loading view shown until the callback fills popData or
        // swaps in the empty view.
        popData.clear();
        areaAdapter.notifyDataSetChanged();
        areaAdapter.setEmptyView(R.layout.loading_layout);

        if (type == 0) {
            // 请求省份数据
            if (isNetworkAvailable()) Presenter.getProvince();
            areaWin.showAsDropDown(province);
        } else if (type == 1) {
            // currentProvince is non-null here because onClick returns early without one. The area
            // branch likewise relies on currentCity.
            if (isNetworkAvailable()) Presenter.getChildren(currentProvince.getId());
            areaWin.showAsDropDown(city);
        } else {
            if (isNetworkAvailable()) Presenter.getChildren(currentCity.getId());
            areaWin.showAsDropDown(area);
        }

    }

    // 查找学校
    private void searchSchool(String schoolName) {
        // The most specific selection wins: area, else city, else province, else a null region id.
        if (isNetworkAvailable()) {
            if (currentArea != null) {
                Presenter.searchSchool(new SearchSchoolBody(schoolName, currentArea.getId()), currentPage, pageSize);
            } else if (currentCity != null) {
                Presenter.searchSchool(new SearchSchoolBody(schoolName, currentCity.getId()), currentPage, pageSize);
            } else if (currentProvince != null){
                Presenter.searchSchool(new SearchSchoolBody(schoolName, currentProvince.getId()), currentPage, pageSize);
            } else {
                Presenter.searchSchool(new SearchSchoolBody(schoolName, null), currentPage, pageSize);
            }

        } else {
            // Offline, both animations are ended so neither stays spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    // 请求省份数据回调
    @Override
    public void getProvinceSuccess(AreaEntity entity) {
        switch (entity.getCode()) {
            case 20000:
                // popData is only refilled once the popup exists and is listing provinces;
                // otherwise the list is kept in provinces alone.
                if (entity.data != null) {
                    provinces.clear();
                    provinces.addAll(entity.data);
                    // popData is refilled only once the popup exists and is listing provinces.
                    // Otherwise the list is kept in provinces alone.
                    if (areaAdapter != null && type == 0) {
                        popData.clear();
                        popData.addAll(provinces);
                        areaAdapter.notifyDataSetChanged();
                        // An empty result replaces the loading view with the empty-data view.
                        if (popData.size() == 0) areaAdapter.setEmptyView(R.layout.data_empty);
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动HomeActivity
                Intent intent = new Intent(FindSchoolActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // LoginActivity is started on top of HomeActivity, and CLEAR_TOP on the home
                // intent removes activities above an existing HomeActivity instance.
                startActivities(new Intent[]{intent, new Intent(FindSchoolActivity.this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getProvinceError(String errorMessage) {
        LogX.e(TAG, errorMessage);
        ToastUtils.showShort(errorMessage);
        // Replaces the loading view so a failed request does not leave the popup loading
        // indefinitely.
        if (areaAdapter != null) areaAdapter.setEmptyView(R.layout.data_empty);
    }

    // 请求省份下市区和市区下的县数据回调
    @Override
    public void getChildrenSuccess(AreaEntity entity) {
        switch (entity.getCode()) {
            case 20000:
                if (entity.data != null) {
                    // `type` is read when the response arrives. Level 1 stores cities and level 2
                    // stores areas, and any other value leaves popData untouched and only notifies
                    // the adapter.
                    switch (type) {
                        case 1:
                            citys.clear();
                            citys.addAll(entity.data);
                            popData.clear();
                            popData.addAll(citys);
                            break;
                        case 2:
                            areas.clear();
                            areas.addAll(entity.data);
                            popData.clear();
                            popData.addAll(areas);
                            break;
                    }
                    if (areaAdapter != null) {
                        areaAdapter.notifyDataSetChanged();
                        if (popData.size() == 0) areaAdapter.setEmptyView(R.layout.data_empty);
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动HomeActivity
                Intent intent = new Intent(FindSchoolActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(FindSchoolActivity.this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getChildrenError(String errorMessage) {
        LogX.e(TAG, errorMessage);
        ToastUtils.showShort(errorMessage);
        if (areaAdapter != null) areaAdapter.setEmptyView(R.layout.data_empty);
    }

    @Override
    public void searchSchoolSuccess(SchoolEntity entity) {
        // The response was for the previous region, so it is dropped. The refresh animation keeps
        // running for the page-1 search issued here.
        if (loadDataDelay) {
            loadDataDelay = false;
            currentPage = 1;
            searchSchool(searchEt.getText().toString().trim());
            return;
        }
        // One callback serves both refresh and load-more, so both are finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (entity.getCode()) {
            case 20000:
                if (entity.data != null) {
                    schoolCount = entity.data.getCount();
                    if (entity.data.data != null) {
                        // Page 1 replaces the list and later pages append. Example: a refresh
                        // returns 10 rows and the page becomes 2, then load-more requests page 2
                        // and appends its rows.
                        if (currentPage == 1) {
                            schoolBeans.clear();
                        }
                        schoolBeans.addAll(entity.data.data);
                        adapter.notifyDataSetChanged();
                        // The page advances only when the list has rows, so an empty result
                        // requests page 1 again next time.
                        if (schoolBeans.size() == 0) {
                            adapter.setEmptyView(R.layout.data_empty);
                        } else {
                            currentPage++;
                        }
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动HomeActivity
                Intent intent = new Intent(FindSchoolActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(FindSchoolActivity.this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
        }
    }

    @Override
    public void searchSchoolError(String errorMessage) {
        LogX.e(TAG, errorMessage);
        // Errors follow the same deferral, so a pending region change is still searched.
        if (loadDataDelay) {
            loadDataDelay = false;
            currentPage = 1;
            searchSchool(searchEt.getText().toString().trim());
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void finishActivity(String schoolName, int id) {
        // 返回上一界面
        Intent intent = new Intent();
        intent.putExtra("schoolName",schoolName);
        intent.putExtra("schoolId",id);
        // Both the cancel paths and a chosen school go through here. A cancel sends an empty name
        // and id -1.
        setResult(100, intent);
    }
}
