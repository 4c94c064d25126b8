/*
 * Shows a web page, or a single image, in a full-screen web view, chosen by a URL and a page-type
 * number from the launching intent. initView finds the views, and initData relies on them when it
 * picks the title and source and starts the load. initListener wires the back button and a web
 * client whose finish and error callbacks clear isLoading and hide the loading view. isLoading is
 * shared by those callbacks, a 3-second fallback runnable, and onWindowFocusChanged, which shows
 * the dialog only while isLoading is still true. onDestroy cancels the pending runnable and tears
 * down the web view.
 */
package com.lordenor.teachparent.ui.defaultweb;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.utils.MyWebView;

public class WebActivity extends BaseActivity {


    /**
     * Intent extra keys. URL carries the address and WEB_TYPE carries one of the type constants
     * below; a missing type falls back to BANNER.
     */
    public final static String URL = "URL";
    public final static String WEB_TYPE = "web_type";
    public final static int BANNER = 0;
    public final static int ABOUT_US = 1;
    public final static int CONTACT_US = 2;
    public final static int USER_AGREEMENT = 3;
    public final static int SPECIAL_SERVICE = 4;
    /**
     * NOTIFICATION has no case in initData, so it takes the default branch, which hides the title
     * bar.
     */
    public final static int NOTIFICATION = 5;
    private RelativeLayout titleRL;
    private TextView title;
    private ImageView back;
    private MyWebView webView;
    private String url;
    /**
     * Built along with the activity, so it posts to the looper of the thread that created it.
     * onDestroy sets it to null once the pending runnable is removed.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    //默认不在加载数据
    private boolean isLoading = false;
    /**
     * Stays BANNER until initData reads the intent.
     */
    private int webType = BANNER;

    @Override
    public void initView() {
        titleRL = (RelativeLayout) findViewById(R.id.web_title);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        webView = (MyWebView) findViewById(R.id.webView);
        initLoadingView();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
                isLoading = false;
                hideLoadingView();
            }

            // Both error overloads end the loading state the same way a finished page does, so a
            // failed load does not leave the loading view up.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                isLoading = false;
                hideLoadingView();
                LogX.e(TAG, "error:" + error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogX.e(TAG, "errorCode:" + errorCode + " description:" + description);
                isLoading = false;
                hideLoadingView();
            }
        });
    }

    @Override
    public void initData() {
        // With no intent, url stays null and the empty-address check below shows the toast.
        if (getIntent() != null) {
            url = getIntent().getStringExtra(URL);
            webType = getIntent().getIntExtra(WEB_TYPE, BANNER);
        }
        switch (webType) {
            case BANNER: {
                title.setText("公告详情");
                break;
            }

            case ABOUT_US: {
                title.setText("关于我们");
                break;
            }

            case CONTACT_US: {
                title.setText("联系我们");
                break;
            }

            // The user agreement ignores any passed URL and uses one of two configured addresses,
            // depending on IPConfig.release.
            case USER_AGREEMENT: {
                title.setText("用户协议");

                if (IPConfig.release) {
                    url = IPConfig.PROTOCOL_RELEASE;
                } else {
                    url = IPConfig.PROTOCOL;
                }
                break;
            }

            case SPECIAL_SERVICE: {
                title.setText("特色服务");
                break;
            }

            // Covers NOTIFICATION and any unknown type number: no title text is set and the whole
            // title bar is hidden.
            default: {
                titleRL.setVisibility(View.GONE);
                break;
            }
        }

        // For a null or empty address, it shows a toast and returns before isLoading is set. As a
        // result, no timer is posted and onWindowFocusChanged never shows the dialog.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("地址错误");
            return;
        } else {
            isLoading = true;
            // SPECIAL_SERVICE treats the URL as an image. For example, "a.png" becomes <p><img
            // src="a.png" width="100%"  /></p>, loaded as inline HTML with an empty base URL so
            // the image fills the page width.
            if (webType == SPECIAL_SERVICE) {
                String data = "<p><img src=\"" + url + "\" width=\"100%\"  /></p>";
                webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
            } else {
                webView.loadUrl(url);
            }


            //3秒后无论是否加载完成都隐藏加载框
            runnable = new Runnable() {
                @Override
                public void run() {
                    isLoading = false;
                    hideLoadingView();
                }
            };
            // After 3000 ms the loading state is cleared no matter what. Whichever comes first,
            // the page callback or this runnable, hides the view, and the later one only repeats
            // the hide.
            handler.postDelayed(runnable, 3000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after initData has set isLoading, so the first focus gain during a load
        // shows the dialog. Once any callback or the timer has cleared the flag, later focus
        // changes do nothing.
        if (isLoading && hasFocus) {
            showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the runnable before the handler reference is dropped, so the fallback cannot run
        // against a destroyed activity.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = null;

        // Releases the web view through its own onDestroy and drops the reference.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void setUpDagger() {

    }
}
