/*
 * Shows one bulletin, fetched by id, either as rich text or as a web page. initView finds the
 * views and reads "bulletinId" from the launching intent, with -1 if it is missing; initData asks
 * the Presenter for that bulletin while online. getBulletinByIdSuccess picks the display from
 * showType: rich text in the scroll view, the link in the WebView, or for any other type the text
 * when present and otherwise the link. A loading dialog is shown just before each URL load and the
 * WebViewClient hides it when the page finishes or fails. onDestroy releases the RichText state
 * for this activity and tears down the WebView.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerBulletinDetailComponent;
import com.lordenor.teachparent.di.modules.BulletinDetailModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.contract.BulletinDetailContract;
import com.lordenor.teachparent.ui.home.entity.BulletinBean;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;
import com.lordenor.teachparent.ui.home.presenter.BulletinDetailPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.MyWebView;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.zzhoujay.richtext.RichText;

/**
 * @Description 公告详情
 */
public class BulletinDetailActivity extends BaseActivity<BulletinDetailPresenter> implements BulletinDetailContract.BulletinDetailIView, View.OnClickListener {
    private TextView title, bulletinTv;
    private ImageView back;
    private int bulletinId;
    private NestedScrollView bulletinSL;
    private MyWebView webView;
    private BulletinBean bulletinBean;

    @Override
    public void initView() {
        // RichText's cache directory is set up before setRichText can render a profile;
        // RichText.clear in onDestroy is its counterpart.
        RichText.initCacheDir(this);
        title = findViewById(R.id.title);
        title.setText("公告详情");
        back = findViewById(R.id.back);
        webView = findViewById(R.id.webview);
        bulletinSL = findViewById(R.id.bulletin_sl);
        bulletinTv = findViewById(R.id.bulletin_tv);
        //获取上个页面的拓展参数
        bulletinId = getIntent().getIntExtra("bulletinId", -1);
    }

    /**
     * 设置返回键和webview的监听
     */
    @Override
    public void initListener() {
        back.setOnClickListener(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    // Only http and https URLs are loaded inside this WebView; for other schemes
                    // true is still returned, so the WebView does not load them. If anything
                    // throws, false lets the WebView handle the URL itself.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        webView.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Every way a load ends hides the dialog shown before loadUrl, so it does not stay
                // open.
                hideDialog();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
                hideDialog();
                LogX.e(TAG, "error:" + error.toString());
            }

            // This older int-code overload is the one older WebView versions call, so it hides the
            // dialog as well.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String s2) {
                LogX.e(TAG, "errorCode:" + errorCode + " description:" + description);
                hideDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData() {
        // Marks a request in flight for the base class; both Presenter callbacks reset it.
        loadData = true;
        if (isNetworkAvailable()) Presenter.getBulletinById(bulletinId);
    }

    @Override
    public void setUpDagger() {
        DaggerBulletinDetailComponent.builder().bulletinDetailModules(new BulletinDetailModules(this)).build().Inject(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_bulletin_detail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void getBulletinByIdSuccess(BulletinEntity entity) {
        loadData = false;
        switch (entity.getCode()) {
            case 20000:
                bulletinBean = entity.data;
                if (bulletinBean != null) {
                    // Example: showType 2 with an empty profile, or 1 with an empty link, leaves
                    // both views as they were; for any other showType a non-empty profile wins
                    // over the link.
                    if (bulletinBean.getShowType() == 2) {//发布形式，判断展示哪个
                        if (!TextUtils.isEmpty(bulletinBean.getProfile())) {//只显示文本
                            webView.setVisibility(View.GONE);
                            // Only one of the two views is made visible at a time, so text and
                            // page never show together.
                            bulletinSL.setVisibility(View.VISIBLE);
                            RichTextUtils.getRichTextUtils().setRichText(bulletinBean.getProfile(), this, bulletinTv);
                        }
                    } else if (bulletinBean.getShowType() == 1) {//只显示链接
                        if (!TextUtils.isEmpty(bulletinBean.getLink())) {
                            webView.setVisibility(View.VISIBLE);
                            bulletinSL.setVisibility(View.GONE);
                            // The dialog is shown before the load starts so that onPageFinished or
                            // onReceivedError always has one to hide.
                            showDialog();
                            webView.loadUrl(bulletinBean.getLink());
                        }
                    } else {//全显 文件优先
                        if (!TextUtils.isEmpty(bulletinBean.getProfile())) {//文件优先
                            webView.setVisibility(View.GONE);
                            bulletinSL.setVisibility(View.VISIBLE);
                            RichTextUtils.getRichTextUtils().setRichText(bulletinBean.getProfile(), this, bulletinTv);
                        } else if (!TextUtils.isEmpty(bulletinBean.getLink())) {//文件没有，链接
                            webView.setVisibility(View.VISIBLE);
                            bulletinSL.setVisibility(View.GONE);
                            showDialog();
                            webView.loadUrl(bulletinBean.getLink());
                        }
                    }
                }
                break;

            case 10013:
                ToastUtils.showShort(entity.getMessage());
                // The stored token is cleared, then HomeActivity (with CLEAR_TOP) and
                // LoginActivity are started together so login sits on top of home; this screen is
                // finished.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;

            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getBulletinByIdError(String error) {
        // The request is marked done and the error only logged; the screen keeps whatever it
        // showed.
        loadData = false;
        LogX.e(TAG, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        if (webView != null) {
            // The field is nulled after teardown so this view is not used again.
            webView.onDestroy();
            webView = null;
        }
    }
}
