/*
 * Shows one publication in a WebView. The link comes from the launching intent or, when that link
 * is empty, is fetched by id through the presenter. initData picks the path and also records a
 * visit through saveVisitLog, whose result matters only for code 10013. The loadData flag is set
 * true when loading starts and cleared, with the loading UI hidden, when a page finishes, fails or
 * there is nothing to load.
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

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerPressDetailComponent;
import com.lordenor.teachparent.di.modules.PressDetailModule;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.contract.PressDetailContract;
import com.lordenor.teachparent.ui.home.entity.PublicationBean;
import com.lordenor.teachparent.ui.home.entity.PublicationEntity;
import com.lordenor.teachparent.ui.home.presenter.PressDetailPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.MyWebView;
import com.lordenor.teachparent.utils.SPUtils;

public class PressDetailActivity extends BaseActivity<PressDetailPresenter> implements PressDetailContract.PressDetailIView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.webView)
    MyWebView webView;

    /**
     * Publication id from the intent extra, 0 when absent; used both for the fetch and for the
     * visit log.
     */
    private int id;
    private PublicationBean publicationBean;
    /**
     * Link passed by the caller, such as PressListActivity; a non-empty value skips the fetch by
     * id.
     */
    private String link;

    @Override
    public int layoutId() {
        return R.layout.activity_press_detail;
    }

    @Override
    public void initView() {
        title.setText("报刊详情");
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                } catch (Exception e) {
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the loading state set in initData once a page has finished, whichever path
                // supplied it.
                loadData = false;
                hideLoadingView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                loadData = false;
                hideLoadingView();
                LogX.e("InvoiceHtmlActivity", "error:" + error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogX.e("InvoiceHtmlActivity", "errorCode:" + errorCode + " description:" + description);
                loadData = false;
                hideLoadingView();
            }
        });
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        link = getIntent().getStringExtra("link");
        // Set before either path starts. It is cleared by the WebViewClient callbacks, or by the
        // presenter callbacks when no page will load.
        loadData = true;
        if (TextUtils.isEmpty(link)) {
            if (isNetworkAvailable()) {
                Presenter.getPublicationById(id);
            }
        } else {
            webView.loadUrl(link);
        }
        // The visit is logged on both paths with the same id, whether the page came from a passed
        // link or a fetch.
        if (isNetworkAvailable()) {
            Presenter.saveVisitLog(id, 3);
        }
    }

    @Override
    public void setUpDagger() {
        DaggerPressDetailComponent.builder().pressDetailModule(new PressDetailModule(this))
                .build().Inject(this);
    }

    @Override
    public void getPublicationByIdSuccess(PublicationEntity bean) {
        // Code 10013 clears the token and restacks HomeActivity under LoginActivity before closing
        // this screen. Code 20000 loads the fetched link when it is non-empty and otherwise stops
        // loading. Any other code shows the message and stops loading.
        switch (bean.getCode()) {
            case 10013:
                ToastUtils.showShort(bean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(PressDetailActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent3 = new Intent(PressDetailActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent, intent3});
                PressDetailActivity.this.finish();
                break;
            case 20000:
                if (bean != null) {
                    publicationBean = bean.getData();
                    if (publicationBean != null && !TextUtils.isEmpty(publicationBean.getLink())) {
                        webView.loadUrl(publicationBean.getLink());
                    } else {
                        loadData = false;
                        hideDialog();
                    }

                } else {
                    loadData = false;
                    hideDialog();
                }

                break;
            default:
                ToastUtils.showShort(bean.getMessage());
                loadData = false;
                hideDialog();
                break;
        }
    }

    @Override
    public void getPublicationByIdError(String msg) {
        // A failed fetch leaves the WebView blank and only ends the loading state.
        LogX.e(TAG, msg);
        loadData = false;
        hideDialog();
    }

    @Override
    public void saveVisitLogSuccess(ObjectBaseResult bean) {
        // Only code 10013 changes anything here, sending the user to login as the fetch callback
        // does. Code 20000 needs no action, and other codes just show the message.
        switch (bean.getCode()) {
            case 10013:
                ToastUtils.showShort(bean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(PressDetailActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent3 = new Intent(PressDetailActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent, intent3});
                PressDetailActivity.this.finish();
                break;
            case 20000:

                break;
            default:
                ToastUtils.showShort(bean.getMessage());
                break;
        }
    }

    @Override
    public void saveVisitLogError(String msg) {
        // A failed visit log is only logged and does not affect the page.
        LogX.e(TAG, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field may already be null if the binding was cleared through unbind. Nulling it
        // afterwards keeps later calls from reaching the destroyed view.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }
}
