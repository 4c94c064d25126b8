/*
 * Shows the details of one activity, fetched by id, and lets the user sign up for it through a
 * dialog. initData reads the id and asks the presenter for the record. getActivityByIdSuccess then
 * either loads the record's URL in the web view or renders its rich-text content in the scroll
 * view, and it sets the button text from the sign-up state. The register button opens a dialog
 * whose submit sends the head count to the presenter, and signUpActivitySuccess switches the
 * dialog to its success panel. The button text is the state that setResult reports back to the
 * caller with result code 103.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerActivityDetailComponent;
import com.lordenor.teachparent.di.modules.ActivityDetailModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.contract.ActivityDetailContract;
import com.lordenor.teachparent.ui.home.entity.ActivityDetailBean;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.ui.home.presenter.ActivityDetailPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.MyWebView;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.zzhoujay.richtext.RichText;

/**
 * 活动详情页
 */
public class ActivityDetailActivity extends BaseActivity<ActivityDetailPresenter> implements ActivityDetailContract.ActivityDetailIView, View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_web)
    MyWebView webView;
    @BindView(R.id.activity_sl)
    NestedScrollView scrollView;
    @BindView(R.id.activity_tv)
    TextView activityContent;
    /**
     * The last fetched record. It is null until a successful fetch returns data, and the register
     * button checks it before opening the dialog.
     */
    private ActivityDetailBean activityBean;
    /**
     * These two panels are assigned by the dialog's bind callback, so they are null until the
     * dialog has been built and bound once.
     */
    LinearLayout registerLl;
    LinearLayout registerSuccessLl;
    /**
     * Becomes 0 when the intent has no "id" extra.
     */
    private int id;
    /**
     * Built on the first click and reused afterwards, so the bound panels and count field keep
     * their state between shows.
     */
    private TDialog registerWin;
    private EditText countEt;


    @Override
    public void initView() {
        // Sets up the RichText cache for this activity; onDestroy clears it with RichText.clear.
        RichText.initCacheDir(this);
        title.setText("活动详情");
        // Keeps http and https links inside the web view. A finished page or either error callback
        // clears loadData and hides the dialog that the URL branch of getActivityByIdSuccess
        // leaves open.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            /**
             * 网页加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                loadData = false;
                hideDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                loadData = false;
                hideDialog();
                LogX.e(TAG, "error:" + error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogX.e(TAG, "errorCode:" + errorCode + " description:" + description);
                loadData = false;
                hideDialog();
            }
        });
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        loadData = true;
        // The detail request is sent only when isNetworkAvailable returns true.
        if (isNetworkAvailable()) {
            Presenter.getActivityById(id);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setUpDagger() {
        DaggerActivityDetailComponent.builder().activityDetailModules(new ActivityDetailModules(this)).build().Inject(ActivityDetailActivity.this);
    }

    @Override
    @OnClick({R.id.back, R.id.register_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The result is set before finish so the caller receives the current joined state.
            case R.id.back: {
                setResult();
                finish();
                break;
            }
            case R.id.register_tv: {
                //点击报名
                if (activityBean != null && !activityBean.isSignUp()) {
                    showRegisterDialog();
                } else if (activityBean == null) {
                    ToastUtils.showShort("获取活动详情失败");
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * 显示活动报名页面
     */
    private void showRegisterDialog() {
        // The dialog is 72% of the screen width, centered, lightly dimmed at 0.1, and cannot be
        // closed by tapping outside it.
        if (registerWin == null) {
            registerWin = new TDialog.Builder(getSupportFragmentManager()).setScreenWidthAspect(this, 0.72f).setLayoutRes(R.layout.register_win)
                    .setGravity(Gravity.CENTER)
                    .setDimAmount(0.1f)
                    //点击弹窗外部区域不可取消弹窗
                    .setCancelableOutside(false)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            registerLl = viewHolder.getView(R.id.register_ll);
                            registerSuccessLl = viewHolder.getView(R.id.register_success_ll);
                            countEt = viewHolder.getView(R.id.register_count_et);
                            // While the loading view is showing, touches on the count field are
                            // consumed, so the count cannot be edited during a request.
                            countEt.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (isLoadingViewShowing()) {
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        }
                    })
                    .addOnClickListener(R.id.cancel, R.id.submit, R.id.understood)
                    //设置dialog的监聽事件
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            // While a request is in flight, every dialog button is ignored.
                            if (isLoadingViewShowing()) {
                                return;
                            }
                            switch (view.getId()) {
                                case R.id.cancel: {
                                    tDialog.dismiss();
                                    break;
                                }
                                case R.id.submit: {
                                    //点击提交报名
                                    if (isNetworkAvailable()) {
                                        // Reads the field again from the holder so the count comes
                                        // from the dialog that is currently bound.
                                        countEt = viewHolder.getView(R.id.register_count_et);
                                        // Checks the trimmed text. Empty text gets "enter a
                                        // count", and three or more characters get "cannot exceed
                                        // 99". For example, "100" (length 3) is rejected and "99"
                                        // is accepted.
                                        if (countEt == null || countEt.getText() == null || TextUtils.isEmpty(countEt.getText().toString().trim())) {
                                            ToastUtils.showShort("请输入参加人数");
                                        } else if (countEt.getText().toString().trim().length() >= 3) {
                                            ToastUtils.showShort("报名人数不能超过99");
                                        } else {
                                            // Hides the keyboard, shows the loading dialog
                                            // anchored to the field, then sends the id and the
                                            // parsed count.
                                            InputMethodManager controller = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            controller.hideSoftInputFromWindow(countEt.getWindowToken(), 0);
                                            showDialog(countEt);
                                            Presenter.signUpActivity(id, Integer.valueOf(countEt.getText().toString().trim()));
                                        }
                                    }
                                    break;
                                }
                                // "Understood" closes the dialog and sets the button to "已报名",
                                // which is the text setResult compares against.
                                case R.id.understood: {
                                    tDialog.dismiss();
                                    registerTv.setText("已报名");
                                    break;
                                }

                                default: {
                                    break;
                                }
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (isLoadingViewShowing()) {
                                finish();
                                return true;
                            }
                            return false;
                        }
                    })
                    .create();
        }

        registerWin.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the RichText state registered for this activity, then releases the web view
        // through its own onDestroy.
        RichText.clear(this);
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }

    @Override
    public void getActivityByIdSuccess(ActivityHallEntity mUseEntity) {
        // For code 10013 it shows the server message and clears the stored token. It then starts
        // HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and LoginActivity above it, and closes this
        // page.
        switch (mUseEntity.getCode()) {
            case 10013: {
                ToastUtils.showShort(mUseEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{mainIntent, loginIntent});
                finish();
                break;
            }
            // For code 20000, a non-empty URL shows the web view, and the web client hides the
            // dialog later. Otherwise the dialog is hidden now and any non-empty content is
            // rendered as rich text. If both URL and content are empty, neither view is switched.
            case 20000: {
                activityBean = mUseEntity.data;
                if (mUseEntity.data != null) {
                    if (!TextUtils.isEmpty(mUseEntity.data.getUrl())) {
                        scrollView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(mUseEntity.data.getUrl());
                    } else {
                        loadData = false;
                        hideDialog();
                        if (!TextUtils.isEmpty(mUseEntity.data.getContent())) {
                            scrollView.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                            RichTextUtils.getRichTextUtils().setRichText(mUseEntity.data.getContent(), ActivityDetailActivity.this, activityContent);
                        }
                    }

                    // The button text mirrors isSignUp; onClick and setResult both depend on it.
                    if (mUseEntity.data.isSignUp()) {
                        registerTv.setText("已报名");
                    } else {
                        registerTv.setText("立即报名");
                    }
                } else {
                    loadData = false;
                    hideDialog();
                }

                break;
            }

            // Any other code stops loading and shows the server message.
            default: {
                loadData = false;
                hideDialog();
                ToastUtils.showShort(mUseEntity.getMessage());
                break;
            }

        }
    }

    @Override
    public void getActivityByIdError(String throwable) {
        LogX.e(TAG, throwable);
        loadData = false;

    }

    @Override
    public void signUpActivitySuccess(ObjectBaseResult mUseEntity) {
        // Code 10013 gets the same token-clearing restart as the detail request. For 20000, the
        // dialog swaps to its success panel only if it is still visible and both panels are bound.
        // The button text changes only when the user taps "understood".
        switch (mUseEntity.getCode()) {
            case 10013: {
                ToastUtils.showShort(mUseEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{mainIntent, loginIntent});
                finish();
                break;
            }
            case 20000: {
                if (registerWin != null && registerWin.isVisible()) {
                    if (registerLl != null && registerSuccessLl != null) {
                        registerLl.setVisibility(View.GONE);
                        registerSuccessLl.setVisibility(View.VISIBLE);
                        if (countEt != null) {
                            InputMethodManager controller = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            controller.hideSoftInputFromWindow(countEt.getWindowToken(), 0);
                        }
                    }

                }
                break;
            }

            // Other codes show the server message and leave the dialog as it is.
            default: {
                ToastUtils.showShort(mUseEntity.getMessage());
                break;
            }
        }
    }

    @Override
    public void signUpActivityError(String throwable) {
        LogX.e(TAG, throwable);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_detail;
    }

    /**
     * Puts "joined", the result of comparing the button text with "已报名", into the result intent
     * under code 103.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("joined", "已报名".equals(registerTv.getText()));
        setResult(103, intent);
    }

    @Override
    public void onBackPressed() {
        setResult();
        super.onBackPressed();
    }
}
