/*
 * A WebView subclass that configures itself once during construction: it turns on JavaScript, DOM
 * storage, wide-viewport zoom and media autoplay, turns off caching, and installs a client that
 * keeps http/https navigation inside this view. slidingConflict is opt-in and attaches a touch
 * listener that decides, for each gesture, whether ancestor views may intercept the scroll.
 * onDestroy detaches the view and tears it down, so it should be the last call made on an
 * instance.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordenor.lib_core.Utils.LogX;

public class MyWebView extends WebView {

    private Context context;

    /**
     * Settings object fetched in init and configured there; onDestroy calls getSettings again
     * rather than using this field.
     */
    private WebSettings webSettings;

    /**
     * Every constructor funnels into the three-argument one, so init runs exactly once whichever
     * constructor is used.
     */
    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Must run after super so getSettings returns a live object; the parameters are not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        webSettings = getSettings();
        //允许支持js
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不允许file协议下的JS访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 是否允许通过 content provider 访问文件数据。默认是都允许的。
        webSettings.setAllowContentAccess(true);
        // Enables localStorage and sessionStorage for loaded pages.
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。
        webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Together with the wide viewport above, wide pages start zoomed out to fit the view
        // width.
        webSettings.setLoadWithOverviewMode(true); // 缩放以适应画面
        // Audio and video may start without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSupportMultipleWindows(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSaveFormData(false);
        // The check is strictly greater than 21, so this runs only on API 22 and above; lower
        // levels keep the platform's default mixed-content behaviour.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setWebChromeClient(new WebChromeClient());

        // Without a client, link taps could be handed to an external app; this client keeps
        // navigation in the view.
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only http and https URLs are loaded here. Returning true for every other
                    // scheme (for example a tel: link) marks it handled, so it is dropped without
                    // loading anything.
                    if (url.startsWith("http:") || url.startsWith("https:") ) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    // Reached if url is null or loadUrl throws; false lets the WebView handle the
                    // URL itself.
                    return false;
                }
            }

        });
    }

    /**
     * Replaces any existing touch listener. Call it when this view sits inside a scrolling parent
     * so horizontal swipes reach the page and vertical swipes reach the parent.
     */
    public void slidingConflict() {
        setOnTouchListener(new View.OnTouchListener() {
            // Start point recorded on ACTION_DOWN and measured against on each ACTION_MOVE until
            // the next DOWN.
            private float startX;
            private float startY;
            private float offsetX;
            private float offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // During a multi-touch gesture such as a pinch, ancestors are asked not to
                // intercept, so zoom gestures reach the page.
                if (event.getPointerCount() >= 2) {
                    WebView view = (WebView) v;
                    view.requestDisallowInterceptTouchEvent(true);
                    return false;
                }

                // getAction is not masked, so only the single-pointer DOWN and MOVE codes match
                // here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Claims the gesture up front so the parent cannot take it before the
                        // direction is known.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        //记录起始坐标
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Example: from (100,200) to (160,220) gives offsetX 60 and offsetY 20, so
                        // the parent is blocked. Equal offsets fall to the else branch and let the
                        // parent intercept.
                        offsetX = Math.abs(event.getX() - startX);
                        offsetY = Math.abs(event.getY() - startY);
                        if (offsetX > offsetY) {
                            //当左右滑动距离大于上下滑动距离
                            //通知父View不拦截滑动事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);

                        } else {
                            //左右滑动距离小于上下滑动距离
                            //让父View拦截滑动事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);

                        }
                        break;
                }
                //返回false，WebView仍然可以消费点击事件
                return false;
            }
        });

    }

    /**
     * Detaching comes first so the view is no longer in the hierarchy when destroy runs. The
     * instance must not be used afterwards.
     */
    public void onDestroy() {
        try {
            ViewParent parent = this.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            //堵塞浏览器，不让其继续加载
            stopLoading();
            // Prevents any page script still running from continuing after teardown starts.
            getSettings().setJavaScriptEnabled(false);
            //清空历史记录
            clearHistory();
            removeAllViews();
            this.destroy();
        } catch (Exception e) {
            // Any step that throws skips the remaining steps; the message logged may be null.
            LogX.e("Webview", e.getMessage());
        }
    }
}
