/*
 * Shows the profile tab. On every resume it reads login state and profile fields from SPUtils,
 * then shows either a login prompt or the user info block. When a token exists and the network is
 * up, it asks MyPresenter for the collection and like totals and the question count; these return
 * through the MyIView callbacks and fill the counter labels. Clicks open other screens, six of
 * them only with a token. Cache clearing goes through a reusable confirmation popup. A goHome flag
 * returned by the settings screen sends the user home through HomeActivity.
 */
package com.lordenor.teachparent.ui.my.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerMyComponent;
import com.lordenor.teachparent.di.modules.MyModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.activity.AboutActivity;
import com.lordenor.teachparent.ui.my.activity.BrowseRecordsActivity;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.activity.CollectionActivity;
import com.lordenor.teachparent.ui.my.activity.FeedbackListActivity;
import com.lordenor.teachparent.ui.my.activity.LearnProgressActivity;
import com.lordenor.teachparent.ui.my.activity.MyLikeActivity;
import com.lordenor.teachparent.ui.my.activity.SettingsActivity;
import com.lordenor.teachparent.ui.my.contract.MyContract;
import com.lordenor.teachparent.ui.my.entity.MyInfoEntity;
import com.lordenor.teachparent.ui.my.presenter.MyPresenter;
import com.lordenor.teachparent.utils.DataCleanManager;
import com.lordenor.teachparent.utils.SPUtils;

import java.text.DecimalFormat;

public class MyFragment extends BaseFragment<MyPresenter> implements View.OnClickListener, MyContract.MyIView {

    /**
     * ButterKnife fills these fields from ids in fragment_my; onResume and the callbacks below
     * write to them directly, so they must be bound before either runs.
     */
    @BindView(R.id.my_icon)
    ImageView icon;
    @BindView(R.id.my_name)
    TextView name;
    @BindView(R.id.my_grade)
    TextView grade;

    /**
     * Counter labels written only by the presenter callbacks, each as a number followed by a unit
     * word.
     */
    @BindView(R.id.collection_count)
    TextView collectionCountTv;
    @BindView(R.id.like_count)
    TextView likeCountTv;
    @BindView(R.id.ask_count)
    TextView askCountTv;

    /**
     * unLogin and userInfoLl are shown alternately: onResume makes exactly one of them visible,
     * depending on whether a token is stored.
     */
    @BindView(R.id.unlogin_tv)
    TextView unLogin;

    @BindView(R.id.user_info_ll)
    LinearLayout userInfoLl;

    /**
     * Each popup is built lazily on its first show and then kept, so its layout, text and
     * listeners are set up once and reused on every later show.
     */
    private PopupWindow exitWin;
    private PopupWindow clearWin;
    /**
     * Request code for the settings screen; onActivityResult matches on it before reading the
     * goHome flag.
     */
    private final int SETTINGS = 106;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    /**
     * Intentionally empty: the counters are fetched in onResume, so they refresh every time the
     * tab becomes visible, not just once.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        initLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token means logged out: the login prompt and the bundled default icon replace
        // the profile fields.
        if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
            unLogin.setVisibility(View.VISIBLE);
            userInfoLl.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.ic_icon).circleCrop().into(icon);
        } else {
            unLogin.setVisibility(View.GONE);
            userInfoLl.setVisibility(View.VISIBLE);
            String nickname = SPUtils.getSPUtils().getNickName();
            // Falls back to the stored account when no nickname is stored, so the name line is not
            // left blank.
            name.setText(TextUtils.isEmpty(nickname) ? SPUtils.getSPUtils().getAccount() : nickname);
            String schoolName = SPUtils.getSPUtils().getSchoolName();
            String gradeName = SPUtils.getSPUtils().getGradeName();
            // School and grade are joined with a space. If both are empty, the result is a lone
            // space, which trim empties, so the grade line is hidden. If only the grade is "3",
            // the text is " 3", shown with its leading space.
            String temp = schoolName + " " + gradeName;
            if (TextUtils.isEmpty(temp.trim())) {
                grade.setVisibility(View.GONE);
            } else {
                grade.setVisibility(View.VISIBLE);
                grade.setText(temp);
            }
            // The default icon is the placeholder while the stored icon loads; circleCrop keeps
            // the same round shape as in the logged-out branch.
            Glide.with(this).load(SPUtils.getSPUtils().getIcon()).placeholder(R.drawable.ic_icon).circleCrop().into(icon);
        }
        // The token is checked again so the requests run only for a logged-in user with a
        // connection; otherwise the counter labels keep whatever text they already had.
        if (!TextUtils.isEmpty(SPUtils.getSPUtils().getToken()) && isNetworkAvailable()) {
            // The two requests run independently, and each result comes back through its own
            // success or error callback below.
            Presenter.getCollectionAndLike();
            Presenter.getQuestionCount();
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the component with a module that holds this fragment as the view, then injects
        // the presenter into it; Presenter is used in onResume, so injection must happen before
        // that.
        DaggerMyComponent.builder()
                .myModules(new MyModules(this))
                .build()
                .Inject(this);
    }

    /**
     * One handler for all twelve ids. The icon, collection, like, browse records, learning
     * progress and feedback entries need a token and open LoginActivity without one; the rest open
     * directly.
     */
    @OnClick({R.id.protocol, R.id.feedback_ll, R.id.about_us_ll, R.id.clear_cache_ll, R.id.setting_ll, R.id.my_icon, R.id.contact_us_ll, R.id.my_like_ll, R.id.browse_records_ll, R.id.my_collection_ll, R.id.learning_progress_ll, R.id.unlogin_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_icon://修改个人信息
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ChangeInfoActivity.class));
                }
                break;
            case R.id.setting_ll://系统设置
                Intent intent1 = new Intent(getContext(), SettingsActivity.class);
                // Started for a result so that onActivityResult can return the user home when the
                // settings screen asks for it.
                startActivityForResult(intent1, SETTINGS);
                break;
            case R.id.unlogin_tv://登录
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.about_us_ll://关于我们
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.clear_cache_ll:
                // Clearing needs confirmation first; the actual deletion runs in the popup's
                // confirm listener.
                showClearWin();
                break;
            case R.id.contact_us_ll://联系我们
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The target screen's mode and page are passed as the web_type and URL extras; the
                // agreement entry below uses the same pair.
                intent.putExtra("web_type", WebActivity.CONTACT_US);
                intent.putExtra("URL", "https://www.baidu.com/");
                startActivity(intent);
                break;
            case R.id.my_collection_ll://我的收藏
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CollectionActivity.class));
                }
                break;
            case R.id.my_like_ll://我的点赞
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyLikeActivity.class));
                }
                break;
            case R.id.browse_records_ll://浏览记录
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), BrowseRecordsActivity.class));
                }
                break;
            case R.id.learning_progress_ll://学习进度
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LearnProgressActivity.class));
                }

                break;
            case R.id.feedback_ll://帮助与反馈
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), FeedbackListActivity.class));
                }
                break;
            case R.id.protocol:
                Intent intent2 = new Intent(getContext(), WebActivity.class);
                intent2.putExtra("web_type", WebActivity.USER_AGREEMENT);
                // The agreement address comes from IPConfig.PROTOCOL rather than being written
                // inline.
                intent2.putExtra("URL", IPConfig.PROTOCOL);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Builds the logout confirmation. Confirming clears the stored token and account, which
     * onResume and onClick then treat as logged out, and returns home.
     */
    private void showExitWin() {
        if (exitWin == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.perfect_info_win, null, false);
            // The MATCH_PARENT popup with a transparent ColorDrawable covers the whole screen;
            // setFocusable(false) then overrides the true passed to the constructor.
            exitWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            exitWin.setBackgroundDrawable(new ColorDrawable(0));
            exitWin.setFocusable(false);
            exitWin.setTouchable(true);
            TextView info = view.findViewById(R.id.info);
            info.setText("确认退出当前登录状态吗？");
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitWin != null) {
                        exitWin.dismiss();
                    }
                }
            });
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitWin != null) {
                        exitWin.dismiss();
                    }
                    // Token and account are blanked rather than removed, so the empty-token checks
                    // elsewhere see the user as logged out.
                    SPUtils.getSPUtils().setToken("");
                    SPUtils.getSPUtils().setAccount("");
                    goHome();
                }
            });
        }
        // Anchors the popup to the first child of the activity's content view, centred with zero
        // offsets; showAtLocation needs a view that is attached to a window.
        View rootView = ((ViewGroup) (getActivity().findViewById(android.R.id.content))).getChildAt(0);
        exitWin.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    /**
     * Uses the same lazy pattern as showExitWin, reusing the perfect_info_win layout with a
     * different prompt and a confirm action that clears the cache.
     */
    private void showClearWin() {
        if (clearWin == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.perfect_info_win, null, false);
            clearWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            clearWin.setBackgroundDrawable(new ColorDrawable(0));
            clearWin.setFocusable(false);
            clearWin.setTouchable(true);
            TextView info = view.findViewById(R.id.info);
            info.setText("确认清空缓存？");
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearWin != null) {
                        clearWin.dismiss();
                    }
                }
            });
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearWin != null) {
                        clearWin.dismiss();
                    }
                    // The loading dialog brackets the clearAllCache call, and the toast follows
                    // once that call returns.
                    showDialog();
                    DataCleanManager.clearAllCache(getActivity());

                    hideDialog();
                    ToastUtils.showShort("缓存数据已清空");
                }
            });
        }
        View rootView = ((ViewGroup) (getActivity().findViewById(android.R.id.content))).getChildAt(0);
        clearWin.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Casts the host activity, so this fragment must be attached to a HomeActivity, or a
     * ClassCastException is thrown.
     */
    private void goHome() {
        ((HomeActivity) getActivity()).goHome();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request is handled; a null Intent or a false or missing goHome extra
        // leaves the user on this tab.
        if (requestCode == SETTINGS) {
            if (data != null && data.getBooleanExtra("goHome", false)) {
                goHome();
            }
        }
    }

    @Override
    public void getCollectionAndLikeSuccess(MyInfoEntity myInfoEntity) {
        // Any response code other than 20000 is logged and leaves the counters unchanged; a 20000
        // response with null data also changes nothing.
        if (myInfoEntity.getCode() != 20000) {
            LogX.e(TAG, myInfoEntity.getMessage());
        } else {
            if (myInfoEntity.getData() != null) {
                int collectionCount = myInfoEntity.getData().getCollectionCount();
                int likeCount = myInfoEntity.getData().getLikeCount();
                // Example: likeCount 3 and collectionCount 12 produce "3 点赞" and "12 收藏".
                likeCountTv.setText(likeCount + " 点赞");
                collectionCountTv.setText(collectionCount + " 收藏");
            }
        }
    }

    @Override
    public void getCollectionAndLikeError(String msg) {
        // Failures are only logged, so the counter labels keep their previous text.
        LogX.e(TAG, msg);
    }

    @Override
    public void getQuestionCountError(String msg) {
        LogX.e(TAG, msg);
    }

    @Override
    public void getQuestionCountSuccess(ObjectBaseResult objectBaseResult) {
        // Uses the same 20000 success check as getCollectionAndLikeSuccess; other codes are logged
        // without touching the label.
        if (objectBaseResult.getCode() != 20000) {
            LogX.e(TAG, objectBaseResult.getMessage());
        } else {
            String info;
            if (objectBaseResult.getData() != null) {
                // The untyped data must be a Number, or DecimalFormat.format throws
                // IllegalArgumentException. Pattern "0" drops the fraction with half-even
                // rounding, so 5.0 shows as "5 提问" and 2.5 as "2 提问"; null data shows "0 提问".
                DecimalFormat decimalFormat=new DecimalFormat("0");
                info=decimalFormat.format(objectBaseResult.getData())+" 提问";
            } else {
                info="0 提问";
            }
            askCountTv.setText(info);
        }
    }
}
