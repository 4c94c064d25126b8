/*
 * Drives the home screen. A pull-to-refresh, also started by initData, asks the presenter for the
 * banner activities, the latest bulletin, public classes, publications and the tag list. Each
 * success callback fills its own section when the response code is 20000. Every success or error
 * callback posts a delayed message that closes the refresh indicator, so the spinner stops 600 ms
 * after the first answer is handled. A 10013 code in any success callback clears the saved token
 * and restarts the home activity with the login screen on top. The find section shows up to ten
 * tags as tabs, taken from the saved selection or, if there is none, from the server list, and all
 * tabs feed one shared child ArticleFragment.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.DisplayUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerHomeFragComponent;
import com.lordenor.teachparent.di.modules.HomeFragModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.home.adapter.ArticlePageAdapter;
import com.lordenor.teachparent.ui.home.adapter.ImageBannerAdapter;
import com.lordenor.teachparent.ui.home.adapter.PressAdapter;
import com.lordenor.teachparent.ui.home.adapter.PublicClassAdapter;
import com.lordenor.teachparent.ui.home.contract.HomeFragContract;
import com.lordenor.teachparent.ui.home.entity.ActivityBean;
import com.lordenor.teachparent.ui.home.entity.ActivityEntity;
import com.lordenor.teachparent.ui.home.entity.BulletinBean;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;
import com.lordenor.teachparent.ui.home.entity.LiveBean;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.ui.home.entity.PublicationBean;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.home.presenter.HomeFragPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.utils.CustomViewpager;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.shadow.ShadowLayout;
import com.lordenor.teachparent.utils.tag.TabPopupWin;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment<HomeFragPresenter> implements HomeFragContract.HomeFragIView, View.OnClickListener, OnBannerListener {

    private SmartRefreshLayout homeSrl;
    private Banner banner;
    private LinearLayout evaluationCenterLl;  // 测评中心
    private LinearLayout studyLl;  // 课程学习
    private LinearLayout publicClassLl;  // 公开课
    private LinearLayout activityHallLl;  // 活动大厅
    private LinearLayout announcementLl;  // 公告
    private LinearLayout lastAnnouncementLl;  // 最新公告
    private TextView announcement;
    private LinearLayout lastPublicClassLl;  // 公开课

    private TextView allPublicClass;  // 全部公开课
    private RecyclerView publicClassRv;  // 公开课RecyclerView
    /**
     * Rows for publicClassRv. The adapter is built on this same list, which is only ever cleared
     * and refilled in place. liveIndexSuccess keeps at most the first three records here.
     */
    private List<LiveBean> liveBeans;
    private PublicClassAdapter publicClassAdapter;

    private LinearLayout pressLl;
    private TextView allPress;  // 全部新闻
    private RecyclerView pressRv;  // 新闻
    /**
     * Rows for pressRv, shared with pressAdapter in the same way as liveBeans.
     * getPublicationListSuccess keeps at most ten records here, and item clicks index into this
     * list by adapter position.
     */
    private List<PublicationBean> publicationBeans;
    private PressAdapter pressAdapter;

    private LinearLayout findLl;
    private TextView allFind;  // 全部发现
    private RelativeLayout findTabRl;  // 发现页面tab
    private TabLayout findTab;
    private ImageView selectTab;  // 选择tab
    private CustomViewpager findVp;
    private FrameLayout findFrame;
    private ShadowLayout loginSl;  // 登录提示
    private ImageView loginCancel;
    private TextView login;

    /**
     * Built on the first call to showPerfectInfoWin and reused for every later showing.
     */
    private PopupWindow perfectInfoWin;

    /**
     * Built on the first tap of select_tab while a token is saved. isTagWinShow and getTabPopupWin
     * expose it to callers outside this class.
     */
    private TabPopupWin tabPopupWin;
    /**
     * myTabBeans mirrors the tabs in findTab in the same order, holds at most ten entries, and a
     * tab's position indexes it. tabBeans holds the full list from the last successful showTags
     * response and starts empty.
     */
    private List<TabBean> myTabBeans, tabBeans;
    private ArticlePageAdapter articlePageAdapter;
    /**
     * The single ArticleFragment inside find_frame, found or created on the first tab selection
     * and reused for every tab after that.
     */
    private ArticleFragment fragment;

    /**
     * The only message code the handler acts on.
     */
    private final int FINISH_REFRESH = 0;
    /**
     * Delay in milliseconds between a callback and the close of the refresh indicator.
     */
    private final int DELAY_TIME = 600;
    /**
     * Uses the looper of the thread that constructs the fragment, so the refresh layout is touched
     * on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FINISH_REFRESH:
                    if (homeSrl != null) {
                        // During one refresh, each of the five callbacks posts this message. Only
                        // the first one to run finds the layout still refreshing and closes it;
                        // the later ones do nothing.
                        if (homeSrl.isRefreshing()) {
                            homeSrl.finishRefresh();
                        }
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    /**
     * Activities from the last banner response with code 20000. setBanner builds the pages in this
     * list's order, so banner page i is records.get(i) and OnBannerClick can index the list by
     * page position.
     */
    private List<ActivityBean> records;
    /**
     * Latest bulletin. It is null until the first successful response, and a 20000 response
     * without data sets it back to null. While it is null, tapping announcement_last_ll does
     * nothing.
     */
    private BulletinBean bulletinBean;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initView(View view) {
        homeSrl = view.findViewById(R.id.home_srl);
        banner = view.findViewById(R.id.home_banner);
        evaluationCenterLl = view.findViewById(R.id.evaluation_center_ll);
        studyLl = view.findViewById(R.id.study_ll);
        publicClassLl = view.findViewById(R.id.public_class_ll);
        activityHallLl = view.findViewById(R.id.activity_hall_ll);
        announcementLl = view.findViewById(R.id.announcement_ll);
        lastAnnouncementLl = view.findViewById(R.id.announcement_last_ll);
        announcement = view.findViewById(R.id.announcement);
        lastPublicClassLl = view.findViewById(R.id.last_public_class_ll);
        allPublicClass = view.findViewById(R.id.all_public_class);
        publicClassRv = view.findViewById(R.id.public_class_rv);
        pressLl = view.findViewById(R.id.press_ll);
        allPress = view.findViewById(R.id.all_press);
        pressRv = view.findViewById(R.id.press_rv);
        findLl = view.findViewById(R.id.find_ll);
        allFind = view.findViewById(R.id.all_find);
        findTabRl = view.findViewById(R.id.find_tab_rl);
        findTab = view.findViewById(R.id.find_tab);
        selectTab = view.findViewById(R.id.select_tab);
        findVp = view.findViewById(R.id.find_vp);
        findFrame = view.findViewById(R.id.find_frame);
        loginSl = view.findViewById(R.id.login_sl);
        loginCancel = view.findViewById(R.id.login_cancel);
        login = view.findViewById(R.id.login);

        liveBeans = new ArrayList<>();
        publicClassAdapter = new PublicClassAdapter(getContext(), liveBeans);
        // Public classes scroll vertically, while the press list below scrolls horizontally.
        LinearLayoutManager liveManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        publicClassRv.setLayoutManager(liveManager);
        publicClassRv.setAdapter(publicClassAdapter);

        publicationBeans = new ArrayList<>();
        pressAdapter = new PressAdapter(getContext(), publicationBeans);
        LinearLayoutManager pressManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        pressRv.setLayoutManager(pressManager);
        pressRv.setAdapter(pressAdapter);

        // myTabBeans is filled in place by updateFindTag and never reassigned. showTagsSuccess
        // replaces tabBeans with the server list.
        myTabBeans = new ArrayList<>();
        tabBeans = new ArrayList<>();
        // Tabs are first built from the locally saved selection, so the section can show before
        // the network answers. With no saved tags, the section stays hidden until showTagsSuccess
        // fills it. The tab listener is attached first, so the first tab's list loads.
        initListener();
        updateFindTag(SPUtils.getSPUtils().getMyTag());
    }

    /**
     * Attaches every click target, the refresh, tab and pager listeners, and the adapter item
     * clicks. It dereferences the views and adapters, so it must run after they are found and
     * created in initView.
     */
    private void initListener(){
        evaluationCenterLl.setOnClickListener(this);
        studyLl.setOnClickListener(this);
        publicClassLl.setOnClickListener(this);
        announcementLl.setOnClickListener(this);
        allPublicClass.setOnClickListener(this);
        allFind.setOnClickListener(this);
        allPress.setOnClickListener(this);
        loginCancel.setOnClickListener(this);
        login.setOnClickListener(this);
        selectTab.setOnClickListener(this);
        lastAnnouncementLl.setOnClickListener(this);
        activityHallLl.setOnClickListener(this);

        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The five requests go out together, and their callbacks arrive independently,
                // each one scheduling the close of the indicator. Without a network no callback
                // would come, so the indicator is closed here at once.
                if (isNetworkAvailable()){
                    Presenter.getActivityInfoList("");
                    Presenter.getBulletinLatest();
                    Presenter.liveIndex();
                    Presenter.getPublicationList();
                    Presenter.showTags();
                }else {
                    homeSrl.finishRefresh();
                }
            }
        });

        findTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                updateArticleFragment(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The pager passes each newly selected page index to resetHeight, and starts with index 0
        // before any page change happens.
        findVp.addOnPageChangeListener(onPageChangeListener);
        findVp.resetHeight(0);

        publicClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        pressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the publication detail with its id and link. The position is valid for
                // publicationBeans because pressAdapter was built on that list.
                Intent intent = new Intent(getContext(), PressDetailActivity.class);
                intent.putExtra("id", publicationBeans.get(position).getId());
                intent.putExtra("link", publicationBeans.get(position).getLink());
                startActivity(intent);
            }
        });
    }

    /**
     * Set up at construction time, so the listener already exists when initListener attaches it.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            findVp.resetHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void initData() {
        // autoRefresh shows the indicator and triggers the OnRefreshListener set in initListener.
        // The first load therefore takes the same path as a manual pull, and it depends on that
        // listener being in place.
        homeSrl.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the login prompt follows token changes made on other screens,
        // such as after returning from LoginActivity.
        updateView();
    }

    public void updateView(){
        // Shows the prompt whenever no token is saved and hides it once one exists. A dismissal
        // through login_cancel lasts only until the next resume.
        if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())){
            loginSl.setVisibility(View.VISIBLE);
        }else {
            loginSl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpDagger() {
        DaggerHomeFragComponent.builder()
                .homeFragModules(new HomeFragModules(this))
                .build().Inject(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Routes taps by view id. select_tab, all_public_class, all_find and study_ll open
        // LoginActivity when the saved token is empty. The other entries, including
        // public_class_ll, work without a token.
        switch (v.getId()){
            case R.id.select_tab:
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    showTagWin();
                }
                break;
            case R.id.login:
                intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.all_public_class:
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(new Intent(getActivity(), LiveListActivity.class));
                    intent.putExtra("source", 0);  // 0代表 公开课
                    startActivity(intent);
                }
                break;
            case R.id.all_find:
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), FindListActivity.class);
                    // Uses request code 100, which onActivityResult watches in order to rebuild
                    // the tabs from the saved selection when this screen returns.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.all_press:
                intent = new Intent(getContext(), PressListActivity.class);
                startActivity(intent);
                break;
            case R.id.login_cancel:
                loginSl.setVisibility(View.GONE);
                break;
            case R.id.announcement_ll:
                intent = new Intent(getActivity(), BulletinListActivity.class);
                startActivity(intent);
                break;
            case R.id.announcement_last_ll:
                if (bulletinBean != null) {
                    intent = new Intent(getActivity(), BulletinDetailActivity.class);
                    intent.putExtra("bulletinId", bulletinBean.getId());
                    startActivity(intent);
                }
                break;
            case R.id.evaluation_center_ll:  // 测评中心
                ToastUtils.showShort("暂未开放");
                break;
            case R.id.study_ll:  // 课程学习
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Study needs both a token and completed profile info. Without the profile
                    // info, the profile popup is shown instead.
                    if (SPUtils.getSPUtils().getPerfectInfo()){
                        intent = new Intent(getContext(), StudyActivity.class);
                        if (tabBeans != null){
                            List<TabBean> beans = tabBeans;
                            // Only the first ten tags are sent along, the same cap the tabs use.
                            // For example, 14 tags send entries 0 to 9 as JSON.
                            if (tabBeans.size() > 10){
                                beans =tabBeans.subList(0, 10);
                            }
                            intent.putExtra("allTagJson", new Gson().toJson(beans));
                        }else {
                            intent.putExtra("allTagJson", "");
                        }
                        startActivity(intent);
                    }else {
                        showPerfectInfoWin();  // 展示 完善资料窗口
                    }
                }
                break;
            case R.id.public_class_ll:  // 公开课
                intent = new Intent(new Intent(getActivity(), LiveListActivity.class));
                intent.putExtra("source", 0);  // 0代表 公开课
                startActivity(intent);
                break;
            case R.id.activity_hall_ll:  // 活动大厅
                intent = new Intent(getActivity(), ActivityHallActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showTagWin() {
        // The popup and its completion listener are built once, and each opening reloads the popup
        // with the saved selection and the full tag list. A completed selection is saved, and the
        // tabs are rebuilt, only when it is non-empty; an empty choice leaves the current tabs as
        // they are.
        if (tabPopupWin == null){
            tabPopupWin = new TabPopupWin(getContext());
            tabPopupWin.setCompleteListener(new TabPopupWin.SelectTagComplete() {
                @Override
                public void onSelectTagComplete(List<TabBean> tabBeans) {
                    if (tabBeans != null && tabBeans.size() > 0) {
                        SPUtils.getSPUtils().setMyTag(tabBeans);
                        updateFindTag(tabBeans);
                    }
                }
            });
        }

        List<TabBean> selectTabs = SPUtils.getSPUtils().getMyTag();
        tabPopupWin.setData(selectTabs, tabBeans);
        tabPopupWin.initialView();
        tabPopupWin.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0 ,0);
        // The loading dialog opened here is closed by whichever tags callback arrives, success or
        // error.
        if (tabBeans == null && isNetworkAvailable()){
            showDialog();
            Presenter.showTags();
        }
    }

    private void showPerfectInfoWin() {
        // The popup is inflated once and covers the whole window with a transparent background. It
        // is shown centered over the first child of the activity's content view. cancel only
        // dismisses it, while confirm dismisses it and then opens PerfectInfoActivity.
        if (perfectInfoWin == null){
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.perfect_info_win, null, false);
            perfectInfoWin = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            perfectInfoWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            perfectInfoWin.setFocusable(false);
            perfectInfoWin.setTouchable(true);

            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (perfectInfoWin != null) {
                        perfectInfoWin.dismiss();
                    }
                }
            });

            contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (perfectInfoWin != null) {
                        perfectInfoWin.dismiss();
                    }
                    startActivity(new Intent(getContext(), PerfectInfoActivity.class));
                }
            });
        }

        perfectInfoWin.showAtLocation(((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0,0);
    }

    public void OnBannerClick(int position){
        // Without a token, any banner tap goes to login. With a token, a position outside records
        // is ignored, and so is a record whose isCanRedirect is false. Otherwise the record's id,
        // profile, link and showType are passed to RotationDetailActivity.
        if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            if (records != null && position < records.size()) {
                if (!records.get(position).isCanRedirect()){
                    return;
                }
                Intent intent = new Intent(getActivity(), RotationDetailActivity.class);
                intent.putExtra("rotationId", records.get(position).getId());
                intent.putExtra("profile", records.get(position).getProfile());
                intent.putExtra("link", records.get(position).getLink());
                intent.putExtra("showType", records.get(position).getShowType());
                startActivity(intent);
            }
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner library's callback. The data object is not used; only the page index is
        // looked up in records.
        OnBannerClick(position);
    }

    @Override
    public void getActivityInfoListSuccess(ActivityEntity loginBean) {
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        int code = loginBean.getCode();
        // A 20000 response replaces records and rebuilds the banner. Any code other than 10013
        // only toasts the server message and keeps the old records.
        switch (code) {
            case 20000:
                records = loginBean.getData();
                setBanner();
                break;
            // The server refused the session. The token is cleared, then HomeActivity with
            // CLEAR_TOP and LoginActivity are started as one back stack, so backing out of login
            // lands on home, and the current activity finishes.
            case 10013:
                ToastUtils.showShort(loginBean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent startMain = new Intent(getActivity(), HomeActivity.class);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent goToLogin = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{startMain, goToLogin});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(loginBean.getMessage());
                break;
        }
    }

    @Override
    public void getActivityInfoListError(String message) {
        LogX.e(TAG, message);
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
    }

    @Override
    public void getBulletinLatestSuccess(BulletinEntity activityHallBean) {
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        int code = activityHallBean.getCode();
        // Unlike the other callbacks, this one drops codes other than 20000 and 10013 silently. A
        // 20000 response with no data clears bulletinBean but leaves the previous title on screen.
        switch (code) {
            case 20000:
                bulletinBean = activityHallBean.data;
                if (bulletinBean != null){
                    announcement.setText(bulletinBean.getTitle());
                }
                break;
            // Same session-expiry handling as in getActivityInfoListSuccess.
            case 10013:
                ToastUtils.showShort(activityHallBean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent startMain = new Intent(getActivity(), HomeActivity.class);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent goToLogin = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{startMain, goToLogin});
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getBulletinLatestError(String message) {
        LogX.e(TAG, message);
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
    }

    @Override
    public void liveIndexSuccess(LiveEntity liveEntity) {
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        int code = liveEntity.getCode();
        switch (code) {
            case 20000:
                // With code 20000 and at least one record, liveBeans is replaced by at most the
                // first three records; for example, 5 records keep indices 0 to 2. A missing or
                // empty record list leaves liveBeans unchanged, and publicClassVisible is called
                // in both cases.
                if (liveEntity != null && liveEntity.data != null
                        && liveEntity.data.getRecords() != null && liveEntity.data.getRecords().size() > 0){
                    publicClassVisible(true);
                    liveBeans.clear();
                    if (liveEntity.data.getRecords().size() > 3) {
                        liveBeans.addAll(liveEntity.data.getRecords().subList(0, 3));
                    } else {
                        liveBeans.addAll(liveEntity.data.getRecords());
                    }
                    publicClassAdapter.notifyDataSetChanged();
                }else {
                    publicClassVisible(false);
                }
                break;
            // Same session-expiry handling as in getActivityInfoListSuccess.
            case 10013:
                ToastUtils.showShort(liveEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent startMain = new Intent(getActivity(), HomeActivity.class);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent goToLogin = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{startMain, goToLogin});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(liveEntity.getMessage());
                break;
        }
    }

    @Override
    public void liveIndexError(String message) {
        LogX.e(TAG, message);
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
    }

    @Override
    public void getPublicationListSuccess(PublicationListEntity pressBean) {
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        int code = pressBean.getCode();
        switch (code) {
            case 20000:
                // With code 20000 and at least one record, publicationBeans is replaced by at most
                // the first ten records; for example, 25 records keep indices 0 to 9. A missing or
                // empty record list leaves the old items in place.
                if (pressBean != null && pressBean.getData() != null
                        && pressBean.getData().getRecords() != null && pressBean.getData().getRecords().size() > 0){
                    publicationBeans.clear();
                    if (pressBean.getData().getRecords().size() > 10) {
                        publicationBeans.addAll(pressBean.getData().getRecords().subList(0, 10));
                    } else {
                        publicationBeans.addAll(pressBean.getData().getRecords());
                    }
                    pressVisible(true);
                    pressAdapter.notifyDataSetChanged();
                }else {
                    pressVisible(false);
                }
                break;
            // Same session-expiry handling as in getActivityInfoListSuccess.
            case 10013:
                ToastUtils.showShort(pressBean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent startMain = new Intent(getActivity(), HomeActivity.class);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent goToLogin = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{startMain, goToLogin});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(pressBean.getMessage());
                break;
        }
    }

    @Override
    public void getPublicationListError(String message) {
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        LogX.e(TAG, message);
    }

    @Override
    public void showTagsSuccess(TabEntity tabEntity) {
        hideDialog();
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        int code = tabEntity.getCode();
        switch (code) {
            case 20000:
                // On success with data, the full list becomes tabBeans and is saved. If the tag
                // popup is open, it receives the new list. Otherwise the list becomes the tabs
                // only when no selection is saved, so a saved choice is never replaced by the
                // server list. A 20000 response with null data changes nothing.
                if (tabEntity.data != null){
                    tabBeans = tabEntity.data;
                    SPUtils.getSPUtils().setAllTag(tabBeans);
                    if (tabPopupWin != null && tabPopupWin.isShowing()){
                        tabPopupWin.setAllTabs(tabBeans);
                    }else {
                        List<TabBean> selectTabs = SPUtils.getSPUtils().getMyTag();
                        if (selectTabs == null || selectTabs.size() == 0){
                            updateFindTag(tabEntity.data);
                        }
                    }

                }
                break;
            // Same session-expiry handling as in getActivityInfoListSuccess.
            case 10013:
                ToastUtils.showShort(tabEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent startMain = new Intent(getActivity(), HomeActivity.class);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent goToLogin = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{startMain, goToLogin});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(tabEntity.getMessage());
                break;
        }
    }

    @Override
    public void showTagsError(String message) {
        hideDialog();
        handler.sendEmptyMessageDelayed(FINISH_REFRESH, DELAY_TIME);
        LogX.e(TAG, message);
    }
    
    private void updateFindTag(List<TabBean> tabBeans){
        // The parameter hides the field tabBeans, so only the argument is read here. Tabs are
        // rebuilt from the first ten entries; for example, 12 tags give tabs 0 to 9. A null or
        // empty list hides the section but keeps the old tabs and myTabBeans. Adding a tab to the
        // emptied TabLayout selects it, so every rebuild reloads the fragment at position 0.
        if (tabBeans != null && tabBeans.size() > 0){
            articleVisible(true);
            myTabBeans.clear();
            if (tabBeans.size() > 10){
                myTabBeans.addAll(tabBeans.subList(0, 10));
            }else {
                myTabBeans.addAll(tabBeans);
            }
            findTab.removeAllTabs();
            for (TabBean tabBean : myTabBeans) {
                TabLayout.Tab tab = findTab.newTab();
                tab.setText(tabBean.getName());
                findTab.addTab(tab);
            }
        }else {
            articleVisible(false);
        }
    }

    public boolean isTagWinShow() {
        // True only after the popup has been built and while it is on screen.
        return tabPopupWin != null && tabPopupWin.isShowing();
    }

    public TabPopupWin getTabPopupWin() {
        return tabPopupWin;
    }

    private void setBanner() {
        // Collects one cover value per record, in record order, so banner page i matches
        // records.get(i). Each successful response attaches a new adapter and adds the lifecycle
        // observer again. A null or empty list keeps the previous images, but taps on them then do
        // nothing, because every position fails the records size check in OnBannerClick.
        if (records != null && records.size() > 0){
            List<String> list = new ArrayList<>();
            for (ActivityBean bean : records) {
                list.add(bean.getCover());
            }

            banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new ImageBannerAdapter(getContext(), list))
                    .setIndicator(new RectangleIndicator(getContext()))
                    .setIndicatorSpace(DisplayUtils.dp2px(getContext(), 6))
                    .setIndicatorNormalColor(Color.parseColor("#FFFFFFFF"))
                    .setIndicatorSelectedColor(Color.parseColor("#FF3296FA"))
                    .setIndicatorNormalWidth(DisplayUtils.dp2px(getContext(), 8))
                    .setIndicatorSelectedWidth(DisplayUtils.dp2px(getContext(), 8))
                    .setIndicatorRadius(DisplayUtils.dp2px(getContext(), 2))
                    .setIndicatorHeight(DisplayUtils.dp2px(getContext(), 3))
                    .setOnBannerListener(this);//添加监听者
        }
    }

    private void publicClassVisible(boolean isVisible){
        lastPublicClassLl.setVisibility(View.GONE);
    }

    private void pressVisible(boolean isVisible){
        pressLl.setVisibility(View.GONE);
    }

    private void articleVisible(boolean isVisible){
        // The section header, the tab row and the article frame are always shown or hidden
        // together.
        if (isVisible) {
            findLl.setVisibility(View.VISIBLE);
            findTabRl.setVisibility(View.VISIBLE);
            findFrame.setVisibility(View.VISIBLE);
        } else {
            findLl.setVisibility(View.GONE);
            findTabRl.setVisibility(View.GONE);
            findFrame.setVisibility(View.GONE);
        }
    }

    /**
     * One ArticleFragment serves every tab. The first call adds it to find_frame, tagged with its
     * class name, unless a recreated fragment restored that one. Later calls only swap its tag id
     * and position and run initData again. position
     * must index myTabBeans, which holds because the tabs are built from that list in the same
     * order.
     */
    private void updateArticleFragment(int position) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = (ArticleFragment) getChildFragmentManager().findFragmentByTag(ArticleFragment.class.getName());
        }
        if (fragment == null) {
            //如果fragment已存在,则不要new一个
            fragment = new ArticleFragment();
            fragment.setData(myTabBeans.get(position).getId(), position, null);
            if (!fragment.isAdded()) {
                //首次使用需要add，否则直接显示
                beginTransaction.add(R.id.find_frame, fragment, fragment.getClass().getName());
            }
            //显示fragment
            beginTransaction.show(fragment);
            // Commits even if the state has already been saved, so a tab selected late in the
            // lifecycle does not throw. In that case the add may not survive a recreation.
            beginTransaction.commitAllowingStateLoss();
        } else {
            //fragment已存在,则直接更新数据
            fragment.setData(myTabBeans.get(position).getId(), position, null);
            fragment.initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from FindListActivity counts, whatever its resultCode. The tabs are rebuilt
        // from the selection now saved, and an empty selection leaves them as they are.
        if (requestCode == 100) {
            List<TabBean> selectTabs = SPUtils.getSPUtils().getMyTag();
            if (selectTabs != null && selectTabs.size() > 0) {
                updateFindTag(selectTabs);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending close message so that it cannot reach the refresh layout after the
        // fragment is gone.
        if (handler != null){
            handler.removeMessages(FINISH_REFRESH);
            handler = null;
        }
    }
}
