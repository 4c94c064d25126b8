/*
 * Shows one carousel item's detail either as rich text in a scroll view or as a web page, chosen
 * in initData from the intent extras. initData uses the views looked up in initView, so initView
 * has to run first. While the web page loads, the inherited loadData flag is set. The flag is
 * cleared and the dialog hidden once the page finishes or either error callback fires. onDestroy
 * releases the rich-text resources and the web view.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;
import com.lordenor.teachparent.ui.home.presenter.RotationDetailPresenter;
import com.lordenor.teachparent.utils.MyWebView;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.zzhoujay.richtext.RichText;

/**
 * 轮播详情
 */
public class RotationDetailActivity extends BaseActivity<RotationDetailPresenter> implements
                                                                                         RotationDetailContract.RotationDetailIView,
                                                                                         View.OnClickListener {
    private TextView title;
    private ImageView back;
    private MyWebView webView;
    private NestedScrollView rotationSL;
    private TextView rotationTv;
    /**
     * showType picks the display mode: 2 forces rich text, and 1 forces the web page when a link
     * exists.
     */
    private int rotationId, showType;
    /**
     * profile is the rich-text body and link the page URL, both read from intent extras and
     * possibly null.
     */
    private String profile, link;
    @Override
    public int layoutId(){return R.layout.activity_rotation_detail;}

    @Override
    public void setUpDagger(){
    }

    @Override
    public void initView(){
        // The RichText cache directory is set up before initData renders any rich text into
        // rotationTv.
        RichText.initCacheDir(this);
        title = findViewById(R.id.title);
        title.setText("活动详情");
        back = findViewById(R.id.back);
        webView = (MyWebView)findViewById(R.id.rotation_webview);
        rotationSL = (NestedScrollView) findViewById(R.id.rotation_sl);
        rotationTv = (TextView) findViewById(R.id.rotation_tv);
    }

    @Override
    public void initListener(){
        back.setOnClickListener(this);
    }

    @Override
    public void initData(){
        rotationId = getIntent().getIntExtra("rotationId", -1);
        profile = getIntent().getStringExtra("profile");
        link = getIntent().getStringExtra("link");
        showType = getIntent().getIntExtra("showType", 0);
        if (showType == 2 || TextUtils.isEmpty(link)) {//showType为2或没有链接时，显示图文
            // 图文显示
            webView.setVisibility(View.GONE);
            rotationSL.setVisibility(View.VISIBLE);
            RichTextUtils.getRichTextUtils().setRichText(profile,this,rotationTv);
        } else {//有链接时，showType为1或没有图文内容则加载网页
            // Example: with showType 0, a non-empty link and an empty profile, this branch loads
            // the page. With showType 0 and both link and profile present, neither branch runs and
            // both views stay as the layout defines them.
            if (showType == 1 || TextUtils.isEmpty(profile)) {
                // Stays true until onPageFinished or one of the error callbacks below resets it.
                loadData = true;
                webView.setVisibility(View.VISIBLE);
                rotationSL.setVisibility(View.GONE);
                webView.loadUrl(link);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            // http and https navigations are reloaded in this same view and
                            // reported as handled. Other schemes reach the final return true and
                            // are not followed. An exception here returns false, which leaves the
                            // navigation to the web view.
                            if (url.startsWith("http:") || url.startsWith("https:")) {
                                view.loadUrl(url);
                                return true;
                            }
                        } catch (Exception e) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Clearing the flag and hiding the dialog here and in both error callbacks
                        // closes the dialog however the load ends.
                        loadData = false;
                        hideDialog();
                    }

                    // The request-based overload is the newer platform callback and the int-based
                    // one below serves older platform levels, so both reset the same state.
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        loadData = false;
                        hideDialog();
                        LogX.e("InvoiceHtmlActivity", "error:" + error.toString());
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        LogX.e("InvoiceHtmlActivity", "errorCode:" + errorCode + " description:" + description);
                        loadData = false;
                        hideDialog();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Pairs with RichText.initCacheDir in initView, releasing what was tied to this activity.
        RichText.clear(this);
        // webView is nulled after its own onDestroy, so a repeated call skips it.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }
}
