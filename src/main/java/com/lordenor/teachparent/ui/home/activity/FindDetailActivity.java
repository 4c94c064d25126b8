/*
 * Shows one article in full, renders it as a web page or as rich text, and lists its comments page
 * by page under a bottom bar of like, collect and comment counters. initData asks the presenter
 * for the article and logs the visit. Each request comes back through one of the Success or Error
 * callbacks. A full article response renders the content and then schedules the first comment page
 * through the handler. The flags updateComment and loadData, the page counter and whether the
 * reply dialog is visible decide how each response is used. Every callback that receives code
 * 10013 clears the stored token and reopens the home and login screens.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFindDetailComponent;
import com.lordenor.teachparent.di.modules.FindDetailModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.CommentAdapter;
import com.lordenor.teachparent.ui.home.contract.FindDetailContract;
import com.lordenor.teachparent.ui.home.entity.ArticleBean;
import com.lordenor.teachparent.ui.home.entity.ArticleEntity;
import com.lordenor.teachparent.ui.home.entity.CommentBean;
import com.lordenor.teachparent.ui.home.entity.CommentBody;
import com.lordenor.teachparent.ui.home.entity.CommentEntity;
import com.lordenor.teachparent.ui.home.presenter.FindDetailPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity;
import com.lordenor.teachparent.utils.CommentReplyDialog;
import com.lordenor.teachparent.utils.MyWebView;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the find-detail contract: the injected Presenter sends requests, and
 * the presenter answers through the callback methods below, all in one class.
 */
public class FindDetailActivity extends BaseActivity<FindDetailPresenter> implements FindDetailContract.FindDetailIView,
        View.OnClickListener {

    @BindView(R.id.find_sl)
    NestedScrollView findSl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.find_webview)
    MyWebView findWebView;
    @BindView(R.id.find_tv)
    TextView findTv;
    @BindView(R.id.share_count_tv)
    TextView shareCountTv;
    @BindView(R.id.good_count_tv)
    TextView goodCountTv;
    @BindView(R.id.good_iv)
    ImageView goodIv;
    @BindView(R.id.star_tv)
    TextView starTv;
    @BindView(R.id.star_iv)
    ImageView starIv;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.comment_iv)
    ImageView commentIv;
    @BindView(R.id.comment_srl)
    SmartRefreshLayout commentSrl;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;

    /**
     * Read from the "articleId" intent extra in initData; stays 0 when the extra is absent.
     */
    private int articleId = 0;
    /**
     * Latest article from a code 20000 response; it drives which content view is shown and seeds
     * the bottom counters.
     */
    private ArticleBean articleBean;
    /**
     * Local like count, set from the article in updateBottomCount and then changed by one on each
     * optimistic toggle.
     */
    private int likeCount;
    /**
     * Local collection count, handled the same way as likeCount.
     */
    private int collectCount;
    private int shareCount;
    /**
     * Set from the article's comment count and used to decide whether the comment label is
     * visible.
     */
    private int commentCount;
    /**
     * Like state the icon currently shows; updateLikeView flips it before the server has answered.
     */
    private boolean currentLike;
    /**
     * Collect state the icon currently shows, flipped the same way by updateStarView.
     */
    private boolean currentCollect;
    /**
     * Next top-level comment page to request. It is reset to 1 before a full reload, and the page
     * success handler advances it once the list holds rows.
     */
    private int commentPageNo = 1;
    private int commentPageSize = 10;
    /**
     * The same list instance backs commentAdapter, so every clear, add or remove here needs a
     * matching notify call to show up.
     */
    private List<CommentBean> commentBeans;
    private CommentAdapter commentAdapter;
    /**
     * Parent comment id for the next comment sent from the add dialog; 0 with currentParentUserId
     * 0 makes it a top-level comment.
     */
    private int currentParentId = 0;
    private long currentParentUserId = 0;
    /**
     * Kept so addArticleCommentSuccess can close the input sheet once the server accepts the
     * comment.
     */
    private TDialog addCommentDialog;
    /**
     * The report/reply popup; it is also closed after a reply is accepted.
     */
    private BubbleDialog bubbleDialog;
    /**
     * Row index of a top-level delete in progress, read by deleteArticleCommentSuccess to remove
     * that row.
     */
    private int deletePos = -1;
    /**
     * Row whose reply dialog was opened; that row is removed when a delete succeeds while the
     * dialog is visible.
     */
    private int seeAllPos = -1;
    /**
     * When true, an article response only refreshes the bottom counters and schedules no comment
     * fetch. Only initData sets it back to false.
     */
    private boolean updateComment = false;
    /**
     * While this dialog is visible, comment page, add and delete responses are passed to it
     * instead of the main list.
     */
    private CommentReplyDialog replyDialog;
    private final int GET_COMMENT = 0;

    /**
     * Runs the delayed first comment fetch that getArticleByIdSuccess posts. It clears loadData
     * before requesting page commentPageNo with parent id 0.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == GET_COMMENT){
                loadData = false;
                if (isNetworkAvailable()) {
                    Presenter.getArticleCommentPage(articleId, 0, commentPageNo, commentPageSize);
                }
            }
            // Returning false leaves the message free to reach Handler.handleMessage, which does
            // nothing here.
            return false;
        }
    });

    @Override
    public int layoutId() {
        return R.layout.activity_find_detail;
    }

    @Override
    public void initView() {
        title.setText("发现详情");
        // Sets up RichText's cache for this activity before any rich text is rendered; onDestroy
        // later calls RichText.clear.
        RichText.initCacheDir(this);
        // Pull-to-refresh is off, so the layout only offers load-more; reloads happen in code by
        // resetting commentPageNo to 1.
        commentSrl.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentRv.setLayoutManager(manager);
        commentBeans = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentBeans);
        commentRv.setAdapter(commentAdapter);
    }

    @Override
    public void initListener() {
        // Keeps navigation inside the embedded view and closes the loading dialog that
        // initViewByData opens for web content, whether the page finishes or fails.
        findWebView.setWebViewClient(new WebViewClient() {
            /**
             *  防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https links load in the same view and the event is consumed. Other
                    // schemes also return true, so the view neither loads them nor hands them on.
                    // If startsWith throws, false lets the WebView handle the URL itself.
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
                hideDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                hideDialog();
                LogX.e(TAG, "error:" + error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogX.e(TAG, "errorCode:" + errorCode + " description:" + description);
                hideDialog();
            }
        });
        findWebView.slidingConflict();
        // Asks for commentPageNo, which the page success handler has already moved past the last
        // page received. Offline, finishLoadMore stops the spinner right away.
        commentSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    Presenter.getArticleCommentPage(articleId, 0, commentPageNo, commentPageSize);
                } else {
                    commentSrl.finishLoadMore();
                }
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views are matched by their id inside one row of top-level comments.
                switch (view.getId()){
                    case R.id.more_iv:
                    case R.id.reply_more_iv:
                        // Reads the tapped top-level comment, so a reply targets that comment and
                        // its author; a report targets the tapped row, the reply shown under it
                        // for reply_more_iv.
                        int commentId=commentBeans.get(position).getId();
                        long connentUserId=commentBeans.get(position).getUserId();
                        int reportId=view.getId()==R.id.reply_more_iv?commentBeans.get(position).getChild().getId():commentId;
                        showMoreWin(view,commentId,connentUserId,reportId);
                        break;
                    case R.id.cancel_comment:
                        if (isNetworkAvailable()){
                            // The row index is stored before the request, because the delete
                            // response carries no position.
                            deletePos=position;
                            Presenter.deleteArticleComment(commentBeans.get(position).getId());
                        }
                        break;
                    case R.id.see_all:
                        seeAllPos = position;
                        showRelayDialog(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The id is read before any request, since every presenter call below sends it.
        articleId = getIntent().getIntExtra("articleId", 0);
        // Offline, nothing is requested and the screen stays empty; no retry is scheduled.
        if (isNetworkAvailable()) {
            // loadData marks the first load as running, and the handler clears it before the
            // comment fetch. The two comment-page callbacks only call hideDialog when it is false.
            loadData = true;
            // Makes the coming article response a full render that also schedules comments, rather
            // than a counter-only refresh.
            updateComment = false;
            Presenter.getArticleById(articleId);
            Presenter.saveVisitLog(articleId, 4);
        }

    }

    @Override
    public void setUpDagger() {
        // Dagger builds the component with a module that holds this view, then injects the
        // Presenter used by every request here.
        DaggerFindDetailComponent.builder()
                .findDetailModules(new FindDetailModules(this))
                .build()
                .Inject(this);
    }

    @Override
    @OnClick({R.id.back, R.id.good_rl, R.id.star_rl, R.id.comment, R.id.share_rl, R.id.comment_rl})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.good_rl:
                if (isNetworkAvailable()){
                    // The like is toggled on screen first and the request sent after. Failure
                    // callbacks call updateLikeView(false) to flip it back without sending another
                    // request.
                    updateLikeView(true);
                }
                break;
            case R.id.share_rl:
                ToastUtils.showShort("正在开发中...");
                // Only a toast is shown, because updateShareView does nothing and no share request
                // is sent.
                updateShareView();
                break;
            case R.id.star_rl:
                if (isNetworkAvailable()){
                    updateStarView(true);
                }
                break;
            case R.id.comment:
                // Both parent fields are reset so a comment sent from the bottom bar is top-level,
                // even after an earlier reply set them.
                currentParentId = 0;
                currentParentUserId = 0;
                showAddCommentWin();
                break;
            case R.id.comment_rl:
                // Jumps straight to the list's top offset inside the scroll view, without
                // animation.
                findSl.scrollTo(0, commentRv.getTop());
                break;
        }
    }

    /**
     * Opens the full reply thread for one top-level comment. The dialog's load, delete and add
     * requests run through this activity's Presenter via the listener. The responses are handed
     * back to the dialog by the callbacks below while it is visible.
     */
    private void showRelayDialog(int position) {
        replyDialog = new CommentReplyDialog(this, getSupportFragmentManager());
        replyDialog.setParentId(commentBeans.get(position).getId());
        replyDialog.setParentUserId(commentBeans.get(position).getUserId());
        replyDialog.setCommentCount(commentBeans.get(position).getChildCount());
        replyDialog.setArticleId(articleId);
        replyDialog.setParentBean(commentBeans.get(position));
        replyDialog.setListener(new CommentReplyDialog.LoadDataListener() {
            @Override
            public void getArticleCommentPage(int articleId, int pid, int pageNum, int pageSize) {
                if (isNetworkAvailable()) {
                    Presenter.getArticleCommentPage(articleId, pid, pageNum, pageSize);
                } else if (replyDialog != null) {
                    // The dialog still receives an error when offline, so it can stop its own
                    // loading state.
                    replyDialog.getArticleCommentPageError("isNetworkAvailable false");
                }
            }

            @Override
            public void deleteArticleComment(Integer id) {
                if (isNetworkAvailable()) {
                    Presenter.deleteArticleComment(id);
                }
            }

            @Override
            public void addArticleComment(CommentBody body) {
                if (isNetworkAvailable()) {
                    Presenter.addArticleComment(body);
                }
            }
        });
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog reloads the top-level list from page 1 and sends a
                // counter-only article refresh, so reply counts and totals made inside it show up.
                // Offline, nothing is reloaded.
                if (isNetworkAvailable()) {
                    commentPageNo = 1;//重置
                    Presenter.getArticleCommentPage(articleId, 0, commentPageNo, commentPageSize);
                    updateComment = true;
                    Presenter.getArticleById(articleId);
                }
            }
        });
        replyDialog.showDialog();
    }

    /**
     * Shows a bubble under the tapped icon with two actions. Report opens ReportActivity for
     * reportId with contentType 1 and closes the bubble. Reply aims the next comment at the tapped
     * comment and its author and opens the input sheet; the bubble stays open until that comment
     * is accepted.
     */
    private void showMoreWin(View lookoverTv, int id, long userId, int reportId) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.win_qa_delete, null);
        TextView deleteTv = inflate.findViewById(R.id.delete_tv);
        deleteTv.setText("举报");
        deleteTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindDetailActivity.this, ReportActivity.class);
                intent.putExtra("contentId", reportId);
                intent.putExtra("contentType", 1);

                startActivity(intent);

                if (bubbleDialog != null) {
                    bubbleDialog.dismiss();
                }
            }
        });

        TextView replyTv = inflate.findViewById(R.id.reply_tv);
        replyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentParentId = id;
                currentParentUserId = userId;
                showAddCommentWin();
            }
        });

        bubbleDialog = new BubbleDialog(this)
                .setBubbleContentView(inflate)
                .setClickedView(lookoverTv)
                .setBubbleLayout((BubbleLayout) LayoutInflater.from(this).inflate(R.layout.bubble_layout, null))
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setOffsetY(-8)
                .setTransParentBackground();
        bubbleDialog.show();
    }

    /**
     * A fresh full-width sheet is built at the bottom on each call, and tapping outside does not
     * close it. It closes on cancel or in addArticleCommentSuccess, so after a failed send it
     * stays open with its text.
     */
    private void showAddCommentWin() {
        addCommentDialog = new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this, 1.0f)
                .setLayoutRes(R.layout.win_add_comment)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.1f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        EditText inputCommentEt = viewHolder.getView(R.id.input_comment);
                        inputCommentEt.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // While the loading overlay is showing, touches on the input are
                                // consumed, so no edits can be made during a send.
                                if (isLoadingViewShowing()) {
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.cancel, R.id.release)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Buttons do nothing while a request shows the loading overlay, so release
                        // cannot send the same comment twice.
                        if (isLoadingViewShowing()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.release:
                                EditText contentEt = viewHolder.getView(R.id.input_comment);
                                // Text is trimmed before the check, so input of only spaces counts
                                // as empty and gets a toast instead of a request.
                                String content = contentEt.getText().toString().trim();
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtils.showShort("请添加评论");
                                    return;
                                } else {
                                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // The keyboard is hidden before sending, whether or not the
                                    // network check that follows passes.
                                    inputMethodManager.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
                                }
                                if (isNetworkAvailable()) {
                                    // The body carries the current parent fields: 0 and 0 for a
                                    // top-level comment, or the comment and user picked in the
                                    // popup for a reply.
                                    CommentBody body = new CommentBody(articleId, currentParentUserId, content, currentParentId);
                                    Presenter.addArticleComment(body);
                                }
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // While loading, any key event, including back, finishes the whole
                        // activity and is consumed; otherwise the sheet handles keys as usual.
                        if (isLoadingViewShowing()) {
                            finish();
                            return true;
                        }
                        return false;
                    }
                })
                .create()
                .show();
    }

    @Override
    public void getArticleByIdSuccess(ArticleEntity entity) {
        switch (entity.getCode()){
            // The token is set to an empty string. Then HomeActivity with FLAG_ACTIVITY_CLEAR_TOP
            // and LoginActivity are started together, so login sits on top of home, and this
            // screen finishes.
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // A full article response schedules the top-level comment fetch at the current
                // commentPageNo. Counter-only refreshes schedule nothing.
                articleBean = entity.data;
                initViewByData();
                if (updateComment) {
                    break;
                }
                // Example: an article with showType 1 loads in the web view and its comments are
                // requested 1000 ms later. Any other type, or a null article, waits 100 ms.
                if (articleBean != null) {
                    //网页内容时延迟更久再加载评论
                    if (articleBean.getShowType() == 1) {
                        handler.sendEmptyMessageDelayed(GET_COMMENT, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(GET_COMMENT, 100);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(GET_COMMENT, 100);
                }
                break;
            default:
                // An unexpected code also ends the first-load phase, but no comments are
                // requested.
                loadData = false;
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getArticleByIdError(String message) {
        loadData = false;
        LogX.e(TAG, message);
    }

    @Override
    public void articleLikeSuccess(BaseResult entity) {
        switch (entity.getCode()){
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                break;
            default:
                updateLikeView(false);
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void articleLikeError(String message) {
        // A transport failure reverts the optimistic toggle the same way as a rejected response.
        updateLikeView(false);
    }

    @Override
    public void saveVisitLogSuccess(ObjectBaseResult entity) {
        switch (entity.getCode()){
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void saveVisitLogError(String message) {
        LogX.e(TAG, message);
    }

    @Override
    public void articleCollectionSuccess(ObjectBaseResult entity) {
        switch (entity.getCode()){
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                break;
            default:
                updateStarView(false);
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void articleCollectionError(String message) {
        LogX.e(TAG, message);
        updateStarView(false);
    }

    @Override
    public void getArticleCommentPageSuccess(CommentEntity entity) {
        if (!loadData) {
            hideDialog();
        }
        // The load-more spinner is stopped first, so it also stops on the token and error paths.
        commentSrl.finishLoadMore();
        switch (entity.getCode()){
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                if (replyDialog != null && replyDialog.isVisible()) {
                    replyDialog.getArticleCommentPageSuccess(entity);
                } else if (entity.getData() != null && entity.getData().getRecords() != null) {
                    // Page 1 replaces the list and later pages append. Example: page 1 gives 10
                    // rows, so the list holds 10 and the counter becomes 2; page 2 gives 3, so the
                    // list holds 13 and the counter becomes 3. If page 1 is empty, the counter
                    // stays at 1.
                    if (commentPageNo == 1) {
                        commentBeans.clear();
                    }
                    commentBeans.addAll(entity.getData().getRecords());
                    commentAdapter.notifyDataSetChanged();
                    if (commentBeans.size() > 0) {
                        commentPageNo++;
                    }
                }
                break;
            default:
                // The dialog is told of the failure so its own loading state can end; a toast is
                // shown either way.
                if (replyDialog != null && replyDialog.isVisible()) {
                    replyDialog.getArticleCommentPageError(entity.getMessage());
                }
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getArticleCommentPageError(String message) {
        LogX.e(TAG, message);
        // The dialog is only hidden outside the first-load phase, matching the success path.
        if (!loadData) {
            hideDialog();
        }
        commentSrl.finishLoadMore();
        if (replyDialog != null && replyDialog.isVisible()) {
            replyDialog.getArticleCommentPageError(message);
        }
    }

    @Override
    public void deleteArticleCommentSuccess(ObjectBaseResult entity) {
        switch (entity.getCode()){
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                if (replyDialog != null && replyDialog.isVisible()) {
                    replyDialog.deleteArticleCommentSuccess(entity);
                    replyDialog.dismiss();
                    //用于刷新外层
                    if (seeAllPos >= 0 && seeAllPos < commentBeans.size()) {
                        commentBeans.remove(seeAllPos);
                        commentAdapter.notifyItemRemoved(seeAllPos);
                    }
                } else {
                    if (deletePos >= 0 && deletePos < commentBeans.size()) {
                        commentBeans.remove(deletePos);
                        commentAdapter.notifyItemRemoved(deletePos);
                    }
                    //外层删除评论，需要刷新统计数据
                    if (isNetworkAvailable()) {
                        // updateComment makes the article response update only the counters,
                        // leaving the content and the list as they are.
                        updateComment = true;
                        Presenter.getArticleById(articleId);
                    }
                }
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                if (replyDialog != null && replyDialog.isVisible()) {
                    replyDialog.deleteArticleCommentError(entity.getMessage());
                }
                break;
        }
    }

    @Override
    public void deleteArticleCommentError(String message) {
        LogX.e(TAG, message);
        if (replyDialog != null && replyDialog.isVisible()) {
            replyDialog.deleteArticleCommentError(message);
        }
    }

    @Override
    public void addArticleCommentSuccess(ObjectBaseResult entity) {
        switch (entity.getCode()){
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                if (replyDialog != null && replyDialog.isVisible()) {
                    replyDialog.addArticleCommentSuccess(entity);
                } else {
                    if (addCommentDialog != null) {
                        addCommentDialog.dismiss();
                    }
                    if (bubbleDialog != null) {
                        bubbleDialog.dismiss();
                    }
                    if (isNetworkAvailable()) {
                        commentPageNo = 1;
                        // With loadData cleared, the page callback hides this loading dialog once
                        // the reload ends.
                        showDialog();
                        Presenter.getArticleCommentPage(articleId, 0, commentPageNo, commentPageSize);
                    }
                    if (isNetworkAvailable()) {
                        updateComment = true;
                        Presenter.getArticleById(articleId);
                    }
                }
                break;
            default:
                if (replyDialog != null && replyDialog.isVisible()) {
                    replyDialog.addArticleCommentError(entity.getMessage());
                }
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void addArticleCommentError(String message) {
        LogX.e(TAG, message);
        if (replyDialog != null && replyDialog.isVisible()) {
            replyDialog.addArticleCommentError(message);
        }
    }

    /**
     * With updateComment set, only the counters change. Otherwise showType 1 loads the link in the
     * web view, 2 renders content as rich text, and any other value picks the web view if the link
     * is non-empty, else rich text.
     */
    private void initViewByData() {
        if (updateComment) {
            updateBottomCount();
            return;
        }
        if (articleBean != null) {
            if (articleBean.getShowType() == 1) {
                findWebView.setVisibility(View.VISIBLE);
                findTv.setVisibility(View.GONE);
                String url = articleBean.getLink();
                findWebView.loadUrl(url);
                // The loading dialog stays up until the WebViewClient reports the page finished or
                // an error.
                showDialog();
            } else if (articleBean.getShowType() == 2) {
                findWebView.setVisibility(View.GONE);
                findTv.setVisibility(View.VISIBLE);
                RichTextUtils.getRichTextUtils().setRichText(articleBean.getContent(), this, findTv);
            } else {
                if (!TextUtils.isEmpty(articleBean.getLink())) {
                    findWebView.setVisibility(View.VISIBLE);
                    findTv.setVisibility(View.GONE);
                    String url = articleBean.getLink();
                    findWebView.loadUrl(url);
                    showDialog();
                } else {
                    findWebView.setVisibility(View.GONE);
                    findTv.setVisibility(View.VISIBLE);
                    RichTextUtils.getRichTextUtils().setRichText(articleBean.getContent(), this, findTv);
                }
            }
            // The counters are set once the content view is chosen; a null article leaves the
            // whole screen as it was.
            updateBottomCount();
        }



    }

    /**
     * Copies counts and the user's like and collect state from the article into the local fields
     * and icons. A count of 0 hides its label instead of showing "0". This resets any optimistic
     * changes to the server's values.
     */
    private void updateBottomCount() {
        if (articleBean != null) {
            likeCount = articleBean.getLikeCount();
            if (likeCount == 0) {
                goodCountTv.setVisibility(View.GONE);
            } else {
                goodCountTv.setVisibility(View.VISIBLE);
                goodCountTv.setText(String.valueOf(articleBean.getLikeCount()));
            }
            // Only 1 counts as liked; any other value shows the plain icon.
            if (articleBean.getUserLike() == 1) {
                currentLike = true;
                goodIv.setImageResource(R.mipmap.good_select);
            } else {
                currentLike = false;
                goodIv.setImageResource(R.mipmap.good);
            }

            collectCount = articleBean.getCollectionCount();
            if (collectCount == 0) {
                starTv.setVisibility(View.GONE);
            } else {
                starTv.setVisibility(View.VISIBLE);
                starTv.setText(String.valueOf(articleBean.getCollectionCount()));
            }
            // Only 1 counts as collected, the same rule as the like flag.
            if (articleBean.getCollection() == 1) {
                starIv.setImageResource(R.mipmap.star_selected);
                currentCollect = true;
            } else {
                starIv.setImageResource(R.mipmap.star);
                currentCollect = false;
            }

            commentCount = articleBean.getCommentCount();
            if (commentCount == 0) {
                commentTv.setVisibility(View.GONE);
            } else {
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setText(String.valueOf(articleBean.getCommentCount()));
            }
        }

    }

    private void updateShareView() {
    }

    /**
     * Flips the like icon, state and count together. isNet true sends 2 when removing a like and 1
     * when adding. isNet false is used by the failure paths to undo a toggle without another
     * request. A count at or below 0 hides its label.
     */
    private void updateLikeView(boolean isNet) {
        if (currentLike) {
            goodIv.setImageResource(R.mipmap.good);
            currentLike = false;
            likeCount--;
            if (likeCount <= 0) {
                goodCountTv.setVisibility(View.GONE);
            } else {
                goodCountTv.setVisibility(View.VISIBLE);
                goodCountTv.setText(String.valueOf(likeCount));
            }
            if (isNet) {
                Presenter.articleLike(articleId, 2);
            }
        } else {
            goodIv.setImageResource(R.mipmap.good_select);
            currentLike = true;
            likeCount++;
            if (likeCount <= 0) {
                goodCountTv.setVisibility(View.GONE);
            } else {
                goodCountTv.setVisibility(View.VISIBLE);
                goodCountTv.setText(String.valueOf(likeCount));
            }
            if (isNet) {
                Presenter.articleLike(articleId, 1);
            }
        }
    }

    /**
     * Same flip as updateLikeView for collection: icon, state and count together, with 2 sent when
     * removing and 1 when adding, and only when isNet is true.
     */
    private void updateStarView(boolean isNet) {
        if (currentCollect) {
            starIv.setImageResource(R.mipmap.star);
            currentCollect = false;
            collectCount--;
            if (collectCount <= 0) {
                starTv.setVisibility(View.GONE);
            } else {
                starTv.setVisibility(View.VISIBLE);
                starTv.setText(String.valueOf(collectCount));
            }
            if (isNet) {
                Presenter.articleCollection(articleId, 2);
            }
        } else {
            starIv.setImageResource(R.mipmap.star_selected);
            currentCollect = true;
            collectCount++;
            if (collectCount <= 0) {
                starTv.setVisibility(View.GONE);
            } else {
                starTv.setVisibility(View.VISIBLE);
                starTv.setText(String.valueOf(collectCount));
            }
            if (isNet) {
                Presenter.articleCollection(articleId, 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending GET_COMMENT messages are removed before teardown, so no comment fetch runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        RichText.clear(this);
        // The web view is destroyed and the field set to null; the null check skips this when the
        // field is already null.
        if (findWebView != null) {
            findWebView.onDestroy();//销毁webView
            findWebView = null;
        }
    }
}
