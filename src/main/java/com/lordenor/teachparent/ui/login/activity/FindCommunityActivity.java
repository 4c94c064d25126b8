/*
 * Lets the user pick a community, either by typing a name or by narrowing through four levels of
 * regions, and returns the choice to the calling activity as a result. The presenter loads region
 * lists into one shared popup whose rows live in popData. The type field records which level the
 * popup shows, so the presenter callbacks know where to store incoming data. Each region pick
 * refreshes the paged community search, which filters by the deepest region chosen. The back
 * button, the back key and a tap on a community each call finishActivity before leaving.
 */
package com.lordenor.teachparent.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.lordenor.teachparent.di.component.DaggerFindCommunityComponent;
import com.lordenor.teachparent.di.modules.FindCommunityModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.adapter.CommunityAdapter;
import com.lordenor.teachparent.ui.login.adapter.CommunityAreaAdapter;
import com.lordenor.teachparent.ui.login.contract.FindCommunityContract;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaBean;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaEntity;
import com.lordenor.teachparent.ui.login.entity.CommunityEntity;
import com.lordenor.teachparent.ui.login.entity.SearchCommunityBody;
import com.lordenor.teachparent.ui.login.presenter.FindCommunityPresenter;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindCommunityActivity extends BaseActivity<FindCommunityPresenter> implements FindCommunityContract.FindCommunityIView, View.OnClickListener {

    private ImageView back;
    private TextView title;
    private EditText searchEt;
    private TextView province;
    private TextView city;
    private TextView area;
    private TextView street;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InputMethodManager inputMethodManager;
    private CommunityAdapter adapter;
    /**
     * popData is the list the popup adapter holds; it is refilled from provinces, citys, areas or
     * streets depending on type, while communityBeans backs the main result list.
     */
    private List<CommunityAreaBean> provinces, citys, areas, streets, communityBeans, popData;
    private int type = -1;//0:省、1:市、2:区、3:街道
    private PopupWindow areaWin;
    private RecyclerView areaRv;
    private SmartRefreshLayout areaSrl;
    private CommunityAreaAdapter areaAdapter;

    /**
     * The chosen region at each level; a level can only be opened once the level above is set, and
     * changing a level clears every level below it.
     */
    private CommunityAreaBean currentProvince, currentCity, currentArea, currentStreet;
    /**
     * Next page to request; it goes back to 1 on refresh and rises by one after each successful
     * page that leaves the list non-empty.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total reported by the server for the current search; load-more stops asking once
     * communityBeans holds this many rows.
     */
    private int communityCount = 0;
    /**
     * Set when a region is picked while a refresh is still running, so the response of that older
     * search is dropped and a new page-1 search is sent instead.
     */
    private boolean loadDataDelay = false;


    @Override
    public int layoutId() {
        return R.layout.activity_find_community;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("查找社区");
        searchEt = findViewById(R.id.search_et);
        province = findViewById(R.id.province_select);
        city = findViewById(R.id.city_select);
        area = findViewById(R.id.area_select);
        street = findViewById(R.id.street_select);
        refreshLayout = findViewById(R.id.community_srl);
        recyclerView = findViewById(R.id.community_rv);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        communityBeans = new ArrayList<>();
        adapter = new CommunityAdapter(communityBeans);
        recyclerView.setAdapter(adapter);
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        areas = new ArrayList<>();
        streets = new ArrayList<>();
        popData = new ArrayList<>();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        area.setOnClickListener(this);
        street.setOnClickListener(this);

        // Returning false lets the EditText keep its own touch handling; the keyboard is only
        // requested when the finger lifts.
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inputMethodManager != null && event.getAction() == MotionEvent.ACTION_UP) {
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
                return false;
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action starts a pull-to-refresh, whose listener runs the
                // search, then hides the keyboard; returning false leaves default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        // Tapping a community hands its name and id back as the result and closes this screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                finishActivity(communityBeans.get(position).getName(), communityBeans.get(position).getId());
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no network the page is left unchanged and searchCommunity only stops the
                // refresh animation.
                if (isNetworkAvailable()) currentPage = 1;
                searchCommunity(searchEt.getText().toString().trim());
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example with a count of 23 and pageSize 10, pages 1, 2 and 3 bring 10, 10
                // and 3 rows and the list reaches 23, so the next load-more just closes the footer
                // without a request.
                if (communityBeans != null && communityBeans.size() == communityCount) {
                    refreshLayout.finishLoadMore();
                } else {
                    searchCommunity(searchEt.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void setUpDagger() {
        // Must run before the presenter is used, since it fills the Presenter field through
        // FindCommunityModules built with this view.
        DaggerFindCommunityComponent.builder().findCommunityModules(new FindCommunityModules(this)).build().Inject(this);
    }

    @Override
    public void onClick(View view) {
        // Each region button toggles: a second tap on the level already shown closes the popup,
        // otherwise type switches and the popup reloads for that level. Levels below province need
        // their parent chosen first, or a toast asks for it.
        switch (view.getId()) {
            case R.id.back:
                // Back returns an empty name and id -1 to the caller.
                finishActivity("", -1);
                finish();
                break;
            case R.id.province_select:
                if (type == 0 && areaWin != null && areaWin.isShowing()) {
                    areaWin.dismiss();
                } else {
                    type = 0;
                    showAreaWin();
                }
                break;
            case R.id.city_select:
                if (currentProvince != null) {
                    if (type == 1 && areaWin != null && areaWin.isShowing()) {
                        areaWin.dismiss();
                    } else {
                        type = 1;
                        showAreaWin();
                    }
                } else {
                    ToastUtils.showShort("请先选择省份");
                }
                break;
            case R.id.area_select:
                if (currentCity != null) {
                    if (type == 2 && areaWin != null && areaWin.isShowing()) {
                        areaWin.dismiss();
                    } else {
                        type = 2;
                        showAreaWin();
                    }
                } else {
                    ToastUtils.showShort("请先选择市区");
                }
                break;
            case R.id.street_select:
                if (currentArea != null) {
                    if (type == 3 && areaWin != null && areaWin.isShowing()) {
                        areaWin.dismiss();
                    } else {
                        type = 3;
                        showAreaWin();
                    }
                } else {
                    ToastUtils.showShort("请先选择区域");
                }
                break;
        }
    }

    private void searchCommunity(String communityName) {
        if (isNetworkAvailable()) {
            // The search is scoped to the deepest region chosen, checked from street up to
            // province; with none chosen the region id is null and the search is by name alone.
            if (currentStreet != null) {
                Presenter.searchCommunity(new SearchCommunityBody(communityName, currentStreet.getId()), currentPage, pageSize);
            } else if (currentArea != null) {
                Presenter.searchCommunity(new SearchCommunityBody(communityName, currentArea.getId()), currentPage, pageSize);
            } else if (currentCity != null) {
                Presenter.searchCommunity(new SearchCommunityBody(communityName, currentCity.getId()), currentPage, pageSize);
            } else if (currentProvince != null) {
                Presenter.searchCommunity(new SearchCommunityBody(communityName, currentProvince.getId()), currentPage, pageSize);
            } else {
                Presenter.searchCommunity(new SearchCommunityBody(communityName, null), currentPage, pageSize);
            }
        } else {
            // Without a network no request is sent, so both indicators are stopped here or they
            // would keep spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Only sets the result, under result code 100; callers still call finish themselves.
     */
    private void finishActivity(String communityName, int communityId) {
        Intent intent = new Intent();
        intent.putExtra("communityName", communityName);
        intent.putExtra("communityId", communityId);
        setResult(100, intent);
    }

    @Override
    public void getProvinceSuccess(CommunityAreaEntity response) {
        switch (response.getCode()) {
            // Code 10013 clears the saved token, starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP
            // and LoginActivity above it, then closes this screen without setting a result.
            case 10013:
                ToastUtils.showShort(response.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // The provinces are copied into the popup only once the popup exists and lists
                // provinces. Otherwise they stay in provinces alone.
                if (response.data != null) {
                    provinces.clear();
                    provinces.addAll(response.data);
                    if (areaAdapter != null && type == 0) {
                        popData.clear();
                        popData.addAll(provinces);
                        areaAdapter.notifyDataSetChanged();
                        if (popData.size() == 0)
                            areaAdapter.setEmptyView(R.layout.data_empty);
                    }
                }
                break;
            default:
                ToastUtils.showShort(response.getMessage());
                break;
        }
    }

    @Override
    public void getProvinceError(String message) {
        LogX.e(TAG, message);
        ToastUtils.showShort(message);
        // Replaces the loading view that showAreaWin set, so the popup stops showing loading after
        // a failure.
        if (areaAdapter != null) {
            areaAdapter.setEmptyView(R.layout.data_empty);
        }
    }

    @Override
    public void getChildrenSuccess(CommunityAreaEntity response) {
        switch (response.getCode()) {
            case 10013:
                ToastUtils.showShort(response.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                if (response.data != null) {
                    // The response goes into the list for the level that type names when it
                    // arrives, and that list is copied into popData for display.
                    if (type == 1) {
                        citys.clear();
                        citys.addAll(response.data);
                        popData.clear();
                        popData.addAll(citys);
                    } else if (type == 2) {
                        areas.clear();
                        areas.addAll(response.data);
                        popData.clear();
                        popData.addAll(areas);
                    } else if (type == 3) {
                        streets.clear();
                        streets.addAll(response.data);
                        popData.clear();
                        popData.addAll(streets);
                    }
                    if (areaAdapter != null) {
                        areaAdapter.notifyDataSetChanged();
                        // A region with no children shows the empty view in the popup.
                        if (popData.size() == 0)
                            areaAdapter.setEmptyView(R.layout.data_empty);
                    }
                }
                break;
            default:
                ToastUtils.showShort(response.getMessage());
                break;
        }
    }

    @Override
    public void getChildrenError(String message) {
        LogX.e(TAG, message);
        ToastUtils.showShort(message);
        if (areaAdapter != null) {
            areaAdapter.setEmptyView(R.layout.data_empty);
        }
    }

    @Override
    public void searchCommunitySuccess(CommunityEntity response) {
        // A region changed while this search ran, so its result is ignored and the search is rerun
        // from page 1 with the new region.
        if (loadDataDelay) {
            loadDataDelay = false;
            currentPage = 1;
            searchCommunity(searchEt.getText().toString().trim());
        } else {
            // Both indicators are stopped because this response may answer either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (response.getCode()) {
                case 10013:
                    ToastUtils.showShort(response.getMessage());
                    SPUtils.getSPUtils().setToken("");
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                    finish();
                    break;
                case 20000:
                    if (response.data != null) {
                        // communityCount is taken from the response even when its row list is
                        // null.
                        communityCount = response.data.getCount();
                        if (response.data.getData() != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (currentPage == 1) {
                                communityBeans.clear();
                            }
                            communityBeans.addAll(response.data.getData());
                            adapter.notifyDataSetChanged();
                            // The page advances whenever the list holds rows after appending, so
                            // an empty first page keeps currentPage at 1 and shows the empty view.
                            if (communityBeans.size() == 0)
                                adapter.setEmptyView(R.layout.data_empty);
                            else
                                currentPage++;
                        }
                    }
                    break;
                default:
                    ToastUtils.showShort(response.getMessage());
                    break;
            }
        }
    }

    @Override
    public void searchCommunityError(String message) {
        LogX.e(TAG, message);
        // As in the success path, a pending region change reruns the search from page 1.
        if (loadDataDelay) {
            loadDataDelay = false;
            currentPage = 1;
            searchCommunity(searchEt.getText().toString().trim());
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void showAreaWin() {
        // The popup, its list and its click handler are built once and reused for every level.
        if (areaWin == null) {
            View winView = LayoutInflater.from(this).inflate(R.layout.area_down_win, null, false);
            // A focusable popup with a transparent background and outside touches enabled closes
            // when the user taps outside it.
            areaWin = new PopupWindow(winView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            areaWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            areaWin.setOutsideTouchable(true);
            areaRv = winView.findViewById(R.id.area_rv);
            areaSrl = winView.findViewById(R.id.area_srl);
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            areaRv.setLayoutManager(manager);
            // The adapter holds popData itself, so each clear or addAll on popData followed by
            // notifyDataSetChanged changes what the popup shows.
            areaAdapter = new CommunityAreaAdapter(popData);
            areaRv.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Picking a row closes the popup, stores the pick at the level in type and
                    // resets lower levels if the pick differs from the previous one.
                    if (areaWin != null) {
                        areaWin.dismiss();
                    }
                    // For example, with province A chosen and a city set, choosing province B
                    // clears city, area and street and restores their placeholder labels, while
                    // choosing A again keeps them.
                    if (type == 0) {
                        if (currentProvince != null) {
                            if (!currentProvince.equals(popData.get(position))) {
                                currentCity = null;
                                city.setText("市区县");
                                currentArea = null;
                                area.setText("区域");
                                currentStreet = null;
                                street.setText("街道");
                            }
                        }
                        currentProvince = popData.get(position);
                        province.setText(currentProvince.getName());
                    } else if (type == 1) {
                        if (currentCity != null) {
                            if (!currentCity.equals(popData.get(position))) {
                                currentArea = null;
                                area.setText("区域");
                                currentStreet = null;
                                street.setText("街道");
                            }
                        }
                        currentCity = popData.get(position);
                        city.setText(currentCity.getName());
                    } else if (type == 2) {
                        if (currentArea != null) {
                            if (!currentArea.equals(popData.get(position))) {
                                currentStreet = null;
                                street.setText("街道");
                            }
                        }
                        currentArea = popData.get(position);
                        area.setText(currentArea.getName());
                    } else {
                        // Street is the lowest level, so nothing below needs clearing.
                        currentStreet = popData.get(position);
                        street.setText(currentStreet.getName());
                    }
                    // A refresh already running is not restarted, so the change is flagged and
                    // applied when that search returns; otherwise autoRefresh runs onRefresh,
                    // which resets the page and searches.
                    if (refreshLayout.isRefreshing()) {
                        loadDataDelay = true;
                    } else {
                        loadDataDelay = false;
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
        // Dismissed first so showAsDropDown can reopen it under a different anchor.
        if (areaWin.isShowing()) {
            areaWin.dismiss();
        }
        // Old rows are cleared and a loading view is shown until getProvinceSuccess or
        // getChildrenSuccess fills popData; with no network no request is sent and the loading
        // view stays.
        popData.clear();
        areaAdapter.notifyDataSetChanged();
        areaAdapter.setEmptyView(R.layout.loading_layout);
        if (type == 0) {
            if (isNetworkAvailable()) {
                Presenter.getProvince();
            }
            areaWin.showAsDropDown(province);
        } else if (type == 1) {
            if (isNetworkAvailable()) {
                // currentProvince is set here because onClick only sets type 1 after checking it;
                // the same holds for currentCity and currentArea below.
                Presenter.getChildren(currentProvince.getId());
            }
            areaWin.showAsDropDown(city);
        } else if (type == 2) {
            if (isNetworkAvailable()) {
                Presenter.getChildren(currentCity.getId());
            }
            areaWin.showAsDropDown(area);
        } else {
            if (isNetworkAvailable()) {
                Presenter.getChildren(currentArea.getId());
            }
            areaWin.showAsDropDown(street);
        }

    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open popup; only a second press leaves, returning an empty
        // name and id -1.
        if (areaWin != null && areaWin.isShowing()) {
            areaWin.dismiss();
        } else {
            finishActivity("", -1);
            super.onBackPressed();
        }
    }
}
