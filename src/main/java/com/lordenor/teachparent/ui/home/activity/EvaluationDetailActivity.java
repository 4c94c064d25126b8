/*
 * Shows one evaluation, loaded by the id passed in the intent, and lets the user answer it or view
 * an answer already given. initData asks the Presenter for the evaluation.
 * getEvaluationByIdSuccess then renders it, as a web page or as rich text, and sets the answer
 * time limit. Tapping the answer bar does one of two things. If an answer exists, it fetches that
 * answer and shows it in a popup. Otherwise it opens a timed answer popup where text and gallery
 * media are collected into medias and askHelper. Publishing first builds video thumbnails off the
 * main thread. It then runs upload rounds through Presenter.uploadFileOss. uploadFile hands out
 * one file per round, and uploadFileSuccess/uploadFileError count finished rounds until
 * uploadAnswerInfo posts the answer. When the screen closes, joinChange is reported back through
 * setResult.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerEvaluationDetailComponent;
import com.lordenor.teachparent.di.modules.EvaluationDetailModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.EvaPicAdapter;
import com.lordenor.teachparent.ui.home.adapter.MyEvaPicAdapter;
import com.lordenor.teachparent.ui.home.contract.EvaluationDetailConstract;
import com.lordenor.teachparent.ui.home.entity.EvaluationBean;
import com.lordenor.teachparent.ui.home.entity.EvaluationBody;
import com.lordenor.teachparent.ui.home.entity.EvaluationDetailEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationEntity;
import com.lordenor.teachparent.ui.home.presenter.EvaluationDetailPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.activity.AskHelper;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.CountDownTextView;
import com.lordenor.teachparent.utils.DateUtils;
import com.lordenor.teachparent.utils.GlideEngine;
import com.lordenor.teachparent.utils.MyWebView;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.UtilsTools;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.callback.AnswerTimeoutCallback;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 评测详情
 */
public class EvaluationDetailActivity extends BaseActivity<EvaluationDetailPresenter> implements
    EvaluationDetailConstract.EvaluationDetailIView, View.OnClickListener {

    @BindView(R.id.back) ImageView back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.my_answer_detail) LinearLayout myAnswerDetail;
    @BindView(R.id.eva_webview) MyWebView webView;
    @BindView(R.id.my_answer_detail_line) View answerDetailLine;
    @BindView(R.id.to_answer_ll) LinearLayout answerLl;
    @BindView(R.id.answer_tv) TextView answerTv;
    @BindView(R.id.answer_per_icon) ImageView answerIcon;
    @BindView(R.id.answer_name) TextView answerName;
    @BindView(R.id.answer_time) TextView answerTime;
    @BindView(R.id.answer_content) TextView answerContent;
    @BindView(R.id.eva_answer_rv) RecyclerView answerPicRv;
    @BindView(R.id.eva_text) TextView evaText;


    /**
     * Grid inside the answer popup showing the media picked so far; it is only created the first
     * time showAnswerWin builds the popup.
     */
    private RecyclerView evaWinPicRv;
    /**
     * Image URLs of the saved answer shown inline. The same list instance backs picAdapter, so
     * updateMyAnswer refills it in place and then notifies the adapter.
     */
    private List<String> pics;
    private MyEvaPicAdapter picAdapter;
    /**
     * The same list is handed to EvaPicAdapter and to askHelper.setLocalMedias. Removing or adding
     * items must therefore keep all three in step, and uploadFile reads it by uploadMediaIndex.
     */
    private List<LocalMedia> medias;//添加媒体数量集合
    private EvaPicAdapter evaPicAdapter;
    /**
     * Built once on the first showAnswerWin call and reused afterwards; its non-null state also
     * tells dispatchTouchEvent whether to block touches.
     */
    private PopupWindow answerWin;
    private PopupWindow myAnswerWin;
    private EditText inputEva;
    private CountDownTextView countDown;
    /**
     * Kept after showAlbum so that, if the countdown ends while the gallery is open, the gallery's
     * own timeout dialog can be shown.
     */
    private PictureSelector pictureSelector;

    /**
     * Stays null until an evaluation arrives with code 20000, so the onClick check tolerates a tap
     * before loading finishes.
     */
    private EvaluationBean evaluationBean;
    private int evaluationId = 0;
    private int detailType = 0;//0:去回答  1：我的回答
    /**
     * Holds the answer last fetched by getAnswerByEvaluationIdSuccess or built by
     * uploadAnswerInfo; the inline picture click listener reads its video fields.
     */
    private EvaluationBody body;
    /**
     * Answer time limit in minutes, turned into milliseconds for the countdown: the default 60
     * gives 60 * 60 * 1000 = 3,600,000 ms. It is replaced by the server value, and a value of 0
     * falls back to 60.
     */
    private long maximumTime = 60;

    private PopupWindow timeoutWin;
    private AskHelper askHelper;
    /**
     * Position in medias of the next item uploadFile hands out. For a video it moves on only after
     * the video file itself, not after its thumbnail.
     */
    private int uploadMediaIndex;
    /**
     * True when the file most recently handed out was a video thumbnail, so uploadFileSuccess maps
     * the returned URL to uploadMediaIndex instead of uploadMediaIndex - 1.
     */
    private boolean currentVideoThumb;
    /**
     * Upload rounds finished, whether they succeeded or failed; when it equals
     * askHelper.uploadResourceCount() the answer itself is posted.
     */
    private int uploadEndCount = 0;
    //是否修改了答题状态
    private boolean joinChange = false;

    /**
     * Wall-clock millis at which the answer popup was opened; dealVideoThumbnailAndUpload
     * subtracts it to get answerDuration.
     */
    private long startAnswerTime = 0;
    private long answerDuration = 0;

    @Override
    public int layoutId() {
        return R.layout.activity_evaluation_detail;
    }

    @Override
    public void initView() {
        // Sets up the rich-text library's cache directory before any profile is rendered;
        // onDestroy calls RichText.clear for this activity.
        RichText.initCacheDir(this);
        title.setText("评测详情");
        // Three-column vertical grid for the inline answer images, backed by the shared pics list.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        answerPicRv.setLayoutManager(manager);
        pics = new ArrayList<>();
        picAdapter = new MyEvaPicAdapter(pics);
        answerPicRv.setAdapter(picAdapter);
        //初始化助手
        askHelper = new AskHelper(3,1,this);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        answerLl.setOnClickListener(this);
        // Keeps http/https navigation inside the WebView. Every other scheme also returns true, so
        // it is neither loaded nor handed to the system.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    // If loading throws, returning false lets the WebView handle the URL itself.
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog that getEvaluationByIdSuccess opens before loadUrl.
                // Both error callbacks close it too, so a failed page does not leave it up.
                hideDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                hideDialog();
                LogX.e(TAG, "error:" + error.toString());
            }

            // Older-API form of the error callback, kept so the dialog also closes on devices that
            // only call this overload.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogX.e(TAG, "errorCode:" + errorCode + " description:" + description);
                hideDialog();
            }

        });
        webView.slidingConflict();

        // Tapping an inline answer picture previews it. If the tapped picture is the video cover,
        // the video plays instead.
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String path = pics.get(position);
                // When the answer has a video, the image at videosIndex is its cover. Example:
                // images "a.jpg,b.jpg" with videosIndex 1 means tapping b.jpg opens
                // body.getVideos() instead.
                if (!TextUtils.isEmpty(body.getVideos()) && body.getVideosIndex() != null) {
                    int videoIndex = body.getVideosIndex();
                    // An index past the end yields "", which matches no picture, so no item is
                    // swapped for the video.
                    String videoCover = videoIndex < pics.size() ? pics.get(videoIndex) : "";
                    if (!TextUtils.isEmpty(videoCover) && videoCover.equals(path)) {
                        LogX.d(TAG, "video path:" + body.getVideos());
                        path = body.getVideos();
                    }
                }

                // The path decides the viewer: an image opens a single-item preview, anything else
                // opens the video player. The image engine is reassigned each time because it is a
                // static setting.
                if (UtilsTools.getUtilsTools().isImage(path)) {
                    List<LocalMedia> medias = new ArrayList<>();
                    LocalMedia local = new LocalMedia();
                    local.setPath(path);
                    local.setMimeType("image");
                    medias.add(local);
                    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                    PictureSelector.create(EvaluationDetailActivity.this).externalPicturePreview(0, medias, 0);
                } else {
                    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                    PictureSelector.create(EvaluationDetailActivity.this).externalPictureVideo(path);
                }
            }
        });
    }


    @Override
    public void initData() {
        // Missing extras fall back to 0, meaning evaluation id 0 and the "go answer" mode.
        evaluationId = getIntent().getIntExtra("evaluationId", 0);
        detailType = getIntent().getIntExtra("detailType", 0);
        if (detailType == 0) {
            answerTv.setText("去回答");
        } else {
            answerTv.setText("我的回答");
        }
        // Marks a load in progress; both getEvaluationById callbacks clear it. With no network
        // nothing is requested and the flag stays set.
        loadData = true;
        if (isNetworkAvailable()) {
            Presenter.getEvaluationById(evaluationId);
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the Dagger component with this view and injects the Presenter used by every
        // request here.
        DaggerEvaluationDetailComponent.builder()
            .evaluationDetailModules(new EvaluationDetailModules(this))
            .build().Inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The result must be set before finish() so the caller sees that an answer was
                // saved in this session.
                if (joinChange) backChangeJoin(true);
                finish();
                break;
            case R.id.to_answer_ll:
                // Once an answer exists, the bar fetches and shows it rather than opening the
                // editor. That is the case when the server says joined, when the screen was opened
                // as "my answer", or when an answer was saved here. The bar stays hidden until one
                // of the answer callbacks shows it again.
                if ((evaluationBean != null && evaluationBean.isJoin()) || detailType == 1 || joinChange) {
                    answerLl.setVisibility(View.GONE);
                    if (isNetworkAvailable()) {
                        Presenter.getAnswerByEvaluationId(evaluationId);
                    }
                } else {
                    //显示答题框
                    answerDuration = 0;
                    startAnswerTime = System.currentTimeMillis();
                    showAnswerWin();
                }
                break;
            default:
                break;
        }
    }



    //显示答题窗口
    private void showAnswerWin() {
        // The first call builds the popup, countdown, listeners and picker grid. Later calls only
        // reapply the time limit and reset the countdown, keeping the picked media.
        if (answerWin == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.input_eva_win, null, false);
            // Full-screen focusable popup, so the keyboard can attach to inputEva and the activity
            // underneath is covered.
            answerWin = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            answerWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            answerWin.setFocusable(true);
            inputEva = contentView.findViewById(R.id.input_eva);
            countDown = contentView.findViewById(R.id.answer_count_down);
            // Minutes to milliseconds, for example 30 minutes gives 1,800,000 ms. It is set before
            // start() so the server's limit applies.
            countDown.setCountDownMillis(maximumTime * 60 * 1000);
            //设置倒计时前缀空白，后缀空白
            countDown.setCountDownTextPrefix("");
            countDown.setCountDownTextSuffix("");
            countDown.setHintText("00:00:00");
            countDown.setCanClickable(false);
            countDown.setCountDownFinishListener(new CountDownTextView.CountDownFinishListener() {
                @Override
                public void onCountDownFinish() {
                    //显示倒计时结束对话框
                    if (selectPic) {
                        if (pictureSelector != null)
                            pictureSelector.showTimeoutWin(new AnswerTimeoutCallback() {
                                @Override
                                public void onCancelClick() {
                                    LogX.d(TAG, "pictureSelector onCancelClick");
                                    // Declining to publish after timeout keeps the typed text as a
                                    // draft keyed by evaluationId, which the next showAnswerWin
                                    // restores.
                                    saveAnswerInfo();
                                    if (answerWin != null && answerWin.isShowing()) {
                                        answerWin.dismiss();
                                    }
                                }

                                @Override
                                public void onConfirmClick() {
                                    LogX.d(TAG, "pictureSelector onConfirmClick");
                                    dealVideoThumbnailAndUpload();
                                }
                            });
                    } else {
                        showTimeoutWin();
                    }
                }
            });
            // The countdown is started only when the popup is first built; later openings go
            // through the reset branch.
            countDown.start();
            answerWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputEva.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Once 300 characters are reached it warns and hides the keyboard; this
                    // listener does not cut the text itself.
                    if (s != null && s.length() >= 300) {
                        ToastUtils.showShort("最多输入300字");
                        //隐藏输入法
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(inputEva.getWindowToken(), 0);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing this way keeps the picked media but, unlike the timeout cancel
                    // paths, does not store the text as a draft.
                    if (answerWin != null) {
                        answerWin.dismiss();
                    }
                    answerLl.setVisibility(View.VISIBLE);
                }
            });
            contentView.findViewById(R.id.release).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops the countdown first, so the timeout prompt cannot fire while the
                    // upload is running.
                    if (countDown != null)
                        countDown.stop();
                    //发布
                    dealVideoThumbnailAndUpload();
                }
            });
            contentView.findViewById(R.id.eva_add_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选添加图片
                    showAlbum();
                }
            });
            evaWinPicRv = contentView.findViewById(R.id.eva_pic_rv);

            // Four-column grid for the media picked in the popup.
            GridLayoutManager manager = new GridLayoutManager(this, 4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            evaWinPicRv.setLayoutManager(manager);
            // medias may already exist if a gallery result arrived earlier, so it is only created
            // when still null.
            if (medias == null) {
                medias = new ArrayList<>();
            }
            evaPicAdapter = new EvaPicAdapter(medias);
            evaWinPicRv.setAdapter(evaPicAdapter);
            evaPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.eva_pic:
                            //预览媒体
                            if (medias != null && medias.size() > 0) {
                                // The mime type of the tapped item chooses an image preview that
                                // starts at that position, or the video player.
                                LocalMedia localMedia = medias.get(position);
                                String pictureType = localMedia.getMimeType();
                                if (PictureMimeType.isHasImage(pictureType)) {
                                    PictureSelector.create(EvaluationDetailActivity.this)
                                        .externalPicturePreview(position, medias, 0);
                                } else if (PictureMimeType.isHasVideo(pictureType)) {
                                    PictureSelector.create(EvaluationDetailActivity.this)
                                        .externalPictureVideo(localMedia.getPath());
                                }
                            }
                            break;
                        case R.id.eva_pic_delete:
                            //删除
                            if (medias != null && evaPicAdapter != null) {
                                // Removes from medias, then from askHelper's resources at the same
                                // position, then notifies the adapter. The range update rebinds
                                // the items after it so their positions stay right.
                                medias.remove(position);
                                askHelper.resourceRemove(position);
                                evaPicAdapter.notifyItemRemoved(position);
                                evaPicAdapter.notifyItemRangeChanged(position, medias.size());
                            }
                            break;
                    }
                }
            });

        } else {
            // Reuses the popup built earlier: only the time limit is reapplied and the countdown
            // reset.
            countDown.setCountDownMillis(maximumTime * 60 * 1000);
            countDown.reset();
        }
        // Restores a draft saved by saveAnswerInfo after an earlier timeout, keyed by this
        // evaluation's id.
        if (!TextUtils.isEmpty(SPUtils.getSPUtils().getAnswerInfo(evaluationId))) {
            inputEva.setText(SPUtils.getSPUtils().getAnswerInfo(evaluationId));
        }

        // Input is enabled again here because failed saves and other paths may have left it
        // disabled.
        inputEva.setEnabled(true);
        // Anchored to the first child of the activity's content view at the bottom; being
        // full-screen, it covers everything.
        answerWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    //显示我的回答
    private void showMyAnswerWin(EvaluationBody body) {
        // The popup's content view is inflated once and reused, so later calls only refill its
        // views.
        View contentView = myAnswerWin == null
            ? LayoutInflater.from(this).inflate(R.layout.my_answer_win, null, false) : myAnswerWin.getContentView();
        if (myAnswerWin == null) {
            myAnswerWin = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            myAnswerWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myAnswerWin.setFocusable(true);
            // The popup's own back button only dismisses the popup; the activity stays open.
            contentView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myAnswerWin != null && myAnswerWin.isShowing()) {
                        myAnswerWin.dismiss();
                    }
                }
            });
        }
        // Views are looked up again and a fresh adapter is made on every call, so the popup always
        // reflects the body just fetched.
        ImageView icon = (ImageView) contentView.findViewById(R.id.answer_per_icon);
        TextView name = (TextView) contentView.findViewById(R.id.answer_name);
        TextView time = (TextView) contentView.findViewById(R.id.answer_time);
        TextView content = (TextView) contentView.findViewById(R.id.answer_content);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.eva_answer_rv);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        if (body != null) {
            // This popup always shows the account name, while updateMyAnswer prefers the nickname.
            name.setText(SPUtils.getSPUtils().getAccount());
            Glide.with(EvaluationDetailActivity.this).load(SPUtils.getSPUtils().getIcon()).circleCrop().placeholder(R.mipmap.girl_icon).into(icon);
            time.setText(body.getCreateTime());
            if (!TextUtils.isEmpty(body.getContent())) {
                content.setText(body.getContent());
            } else {
                content.setVisibility(View.GONE);
            }

            List<String> pics = new ArrayList<>();
            if (!TextUtils.isEmpty(body.getImages())) {
                // Images arrive as one comma-separated string of URLs, for example "a.jpg,b.jpg"
                // gives two grid cells.
                String[] ps = body.getImages().split(",");
                if (ps != null) {
                    pics.addAll(Arrays.asList(ps));
                }
            }
            MyEvaPicAdapter adapter = new MyEvaPicAdapter(pics);
            if (!TextUtils.isEmpty(body.getVideos()) && body.getVideosIndex() != null) {
                int videoIndex = body.getVideosIndex();
                // Marks which picture is the video cover, using the same out-of-range fallback to
                // "" as the click handler.
                adapter.setVideoThumbPath(videoIndex < pics.size() ? pics.get(videoIndex) : "");
            }

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Uses the local pics and the body parameter rather than the fields, so the
                    // popup stays consistent with what it displays.
                    String path = pics.get(position);
                    if (!TextUtils.isEmpty(body.getVideos()) && body.getVideosIndex() != null) {
                        int videoIndex = body.getVideosIndex();
                        String videoCover = videoIndex < pics.size() ? pics.get(videoIndex) : "";
                        if (!TextUtils.isEmpty(videoCover) && videoCover.equals(path)) {
                            LogX.d(TAG, "video path:" + body.getVideos());
                            path = body.getVideos();
                        }
                    }
                    if (UtilsTools.getUtilsTools().isImage(path)) {
                        List<LocalMedia> medias = new ArrayList<>();
                        LocalMedia local = new LocalMedia();
                        local.setPath(path);
                        local.setMimeType("image");
                        medias.add(local);
                        PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                        PictureSelector.create(EvaluationDetailActivity.this).externalPicturePreview(0, medias, 0);
                    } else {
                        PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                        PictureSelector.create(EvaluationDetailActivity.this).externalPictureVideo(path);
                    }
                }
            });
            rv.setAdapter(adapter);
        }
        // Shown only when not already visible, so a repeat fetch only refreshes the content.
        if (myAnswerWin != null && !myAnswerWin.isShowing()) {
            myAnswerWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
        }
    }

    private void dealVideoThumbnailAndUpload() {
        // Measured at publish time, from the moment the editor opened until now.
        answerDuration = System.currentTimeMillis() - startAnswerTime;
        // An answer needs either at least one media item or non-blank text; otherwise it only
        // shows a toast.
        if ((medias == null || medias.size() == 0) && (inputEva == null
            || TextUtils.isEmpty(inputEva.getText().toString().trim()))) {
            ToastUtils.showShort("未添加回答");
            return;
        }
        // With no network nothing happens: no dialog, no upload, and the popup stays open.
        if (isNetworkAvailable()) {
            showDialog();
            // Video thumbnails are created on a new thread, and the results are handled back on
            // the main thread. File work therefore stays off the UI thread, and the later
            // Presenter calls run on it.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    askHelper.createVideoThumbnail();
                    emitter.onComplete();
                }
            })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    // A failure to make thumbnails does not stop publishing; it continues exactly
                    // as onComplete does.
                    LogX.e(TAG, e.getMessage());
                    // Both counters are reset before every upload run, so a second publish attempt
                    // starts from the first media item.
                    uploadMediaIndex = 0;
                    uploadEndCount = 0;
                    if (medias != null && medias.size() > 0) {
                        Presenter.uploadFileOss(EvaluationDetailActivity.this);
                    } else {
                        uploadAnswerInfo();
                    }
                }

                @Override
                public void onComplete() {
                    // With media present, upload rounds start; with text only, the answer is
                    // posted straight away.
                    uploadMediaIndex = 0;
                    uploadEndCount = 0;
                    if (medias != null && medias.size() > 0) {
                        Presenter.uploadFileOss(EvaluationDetailActivity.this);
                    } else {
                        uploadAnswerInfo();
                    }
                }
            });
        }

    }


    @Override
    public UploadFileBean uploadFile() {
        RequestBody body;
        File file;
        // Cleared on every call and set only when a video thumbnail is handed out, so it always
        // describes the latest file.
        currentVideoThumb = false;
        if (isNetworkAvailable()) {
            // Stops handing out files once as many rounds have finished as askHelper expects
            // resources.
            if (askHelper.uploadResourceCount() > uploadEndCount) {
                AskHelper.VideoBean video = askHelper.isVideo(uploadMediaIndex);
                if (video != null) {
                    //是视频
                    int loadCount = video.getLoadCount();
                    // loadCount works as a per-video step: 0 sends the thumbnail, 1 sends the
                    // video file, 2 means done. Example with medias [image, video]: call 1 sends
                    // the image (index 0→1); call 2 sends the video's thumbnail (index stays 1);
                    // call 3 sends the video (index 1→2).
                    if (loadCount == 0) {
                        //需要上传视频缩略图
                        currentVideoThumb = true;
                        file = video.getVideoThumbnailFile();
                        // The step advances before the file check, so if no thumbnail exists this
                        // call returns null and the next call moves on to the video file.
                        video.setLoadCount(1);
                        if (file != null) {
                            body = RequestBody.create(file, MediaType.parse("image/jpeg"));
                            return new UploadFileBean(body, file, file.getName(), "image/jpeg");
                        }
                    } else if (loadCount == 1) {
                        //需要上传视频文件
                        video.setLoadCount(2);
                        file = askHelper.dealFile(medias.get(uploadMediaIndex).getPath(),
                            medias.get(uploadMediaIndex).getAndroidQToPath(), medias.get(uploadMediaIndex).getMimeType(), video);
                        if (file != null) {
                            body = RequestBody.create(file,
                                MediaType.parse(medias.get(uploadMediaIndex).getMimeType()));
                            // The index advances before the bean is built, hence the index - 1
                            // when reading the mime type.
                            uploadMediaIndex++;
                            return new UploadFileBean(body, file, file.getName(), medias.get(uploadMediaIndex - 1).getMimeType());
                        }
                        // An item whose file could not be prepared is still skipped past, so the
                        // next call does not retry it.
                        uploadMediaIndex++;
                    }

                } else {
                    //是图片
                    file = askHelper.dealFile(medias.get(uploadMediaIndex).getPath(),
                        medias.get(uploadMediaIndex).getAndroidQToPath(), medias.get(uploadMediaIndex).getMimeType(), null);
                    if (file != null) {
                        body = RequestBody.create(file,
                            MediaType.parse(medias.get(uploadMediaIndex).getMimeType()));
                        uploadMediaIndex++;
                        return new UploadFileBean(body, file, file.getName(), medias.get(uploadMediaIndex - 1).getMimeType());
                    }
                    uploadMediaIndex++;
                }
            }
        }
        // Null means there is nothing to send this round: no network, all resources done, or a
        // file that could not be prepared.
        return null;
    }

    private void uploadAnswerInfo() {
        if (isNetworkAvailable()) {

            // Content is null when the editor popup was never built, for example if publishing
            // starts without it.
            String content = inputEva != null && inputEva.getText() != null
                ? inputEva.getText().toString().trim() : null;
            // The body uses the URLs gathered during uploads; a video index of -1 means no video
            // and is sent as null.
            body = new EvaluationBody(DateUtils.dateMinToInt(), null, content, evaluationId,
                null, askHelper.getImageUploadUrls(), askHelper.getVideoUrls(),
                askHelper.getVideoIndex() != -1 ? askHelper.getVideoIndex() : null);
            Presenter.saveGuardianAnswer(body);
        } else {
            // Without network the loading dialog is closed and input re-enabled, so the user can
            // retry.
            hideDialog();
            if (inputEva != null) inputEva.setEnabled(true);
        }
    }

    //显示相册
    private void showAlbum() {
        // Remaining slots come from askHelper; with no slots left the gallery does not open at
        // all.
        int resourceCount = askHelper.getLeftResourceCount();
        int videoCount = askHelper.getLeftVideoCount();
        int imageCount = askHelper.getLeftImageCount();
        if (resourceCount == 0) {
            return;
        }

        pictureSelector = PictureSelector.create(this);
        PictureSelectionModel model;
        // With both image and video slots free, any media type is allowed. With only video slots,
        // videos only and no camera. Otherwise images only, with the camera offered.
        if (videoCount > 0 && imageCount > 0) {
            model = pictureSelector.openGallery(PictureMimeType.ofAll()).maxSelectNum(resourceCount)
                .maxImageSelectNum(imageCount).maxVideoSelectNum(videoCount).isCamera(false);
        } else if (videoCount > 0) {
            model = pictureSelector.openGallery(PictureMimeType.ofVideo()).maxSelectNum(resourceCount)
                .maxVideoSelectNum(videoCount).isCamera(false);
        } else {
            model = pictureSelector.openGallery(PictureMimeType.ofImage()).maxSelectNum(resourceCount)
                .maxImageSelectNum(imageCount).isCamera(true);
        }
        model.imageEngine(GlideEngine.createGlideEngine()).imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true).recordVideo(false).isZoomAnim(true).isEnableCrop(true).isCompress(true).videoMaxSecond(600)
            .freeStyleCropEnabled(true).isDragFrame(true).rotateEnabled(false).scaleEnabled(true)
            .isGif(false).isWithVideoImage(true).forResult(PictureConfig.CHOOSE_REQUEST);

        // Set after launching the gallery so the countdown routes its timeout prompt through
        // pictureSelector; onActivityResult clears it.
        selectPic = true;
    }


    private boolean selectPic = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogX.d(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode);
        // Cleared on every result, including cancel, because the gallery is no longer in front.
        selectPic = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //选择相册
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (medias == null) {
                        medias = new ArrayList<>();
                    }
                    // New picks are appended to the existing list, and askHelper is given the same
                    // list so its resource tracking covers them.
                    medias.addAll(selectList);
                    askHelper.setLocalMedias(medias);
                    if (evaPicAdapter != null) {
                        evaPicAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }


    @Override
    public void getEvaluationByIdSuccess(EvaluationEntity result) {
        loadData = false;
        switch (result.getCode()) {
            // Code 10013 clears the stored token and restarts with the home screen under a login
            // screen, closing this one. The same handling is repeated in each callback below.
            case 10013:
                ToastUtils.showShort(result.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动登录页面
                Intent homeIntent = new Intent(EvaluationDetailActivity.this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{homeIntent, new Intent(EvaluationDetailActivity.this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                evaluationBean = result.data;
                if (evaluationBean != null) {
                    // showType 1 forces the web link and 2 forces the rich-text profile. Any other
                    // value uses the link when present and the profile otherwise.
                    if (evaluationBean.getShowType() == 1) {
                        webView.setVisibility(View.VISIBLE);
                        evaText.setVisibility(View.GONE);
                        // The loading dialog opened here is closed by the WebViewClient's finish
                        // and error callbacks.
                        showDialog();
                        webView.loadUrl(evaluationBean.getLink());
                    } else if (evaluationBean.getShowType() == 2) {
                        webView.setVisibility(View.GONE);
                        evaText.setVisibility(View.VISIBLE);
                        RichTextUtils.getRichTextUtils().setRichText(evaluationBean.getProfile(), this, evaText);
                    } else {
                        if (!TextUtils.isEmpty(evaluationBean.getLink())) {
                            webView.setVisibility(View.VISIBLE);
                            evaText.setVisibility(View.GONE);
                            showDialog();
                            webView.loadUrl(evaluationBean.getLink());
                        } else {
                            webView.setVisibility(View.GONE);
                            evaText.setVisibility(View.VISIBLE);
                            RichTextUtils.getRichTextUtils().setRichText(evaluationBean.getProfile(), this, evaText);
                        }
                    }

                    // The server limit is in minutes; 0 falls back to the 60-minute default before
                    // the countdown ever uses it.
                    maximumTime = evaluationBean.getMaximumTime();
                    if (maximumTime == 0) {
                        maximumTime = 60;
                    }

                    // The bar label follows the server's joined flag, or the "my answer" mode
                    // passed in the intent.
                    if (evaluationBean.isJoin() || detailType == 1) {
                        answerTv.setText("我的回答");
                    } else {
                        answerTv.setText("去回答");
                    }
                }
                break;

        }
    }

    @Override
    public void getEvaluationByIdError(String error) {
        LogX.e(TAG, error);
        loadData = false;
    }

    @Override
    public void uploadFileSuccess(ObjectBaseResult result) {
        // Counted before the code is checked, so every response, successful or not, finishes one
        // round.
        uploadEndCount++;
        switch (result.getCode()) {
            case 20000:
                if (result.getData() != null && result.getData() instanceof String
                    && !TextUtils.isEmpty((String) result.getData())) {
                    //上传成功
                    int endIndex = currentVideoThumb ? uploadMediaIndex : uploadMediaIndex - 1;
                    ResourcesBean resourcesBean = askHelper.getResources(endIndex);
                    if (resourcesBean != null) {
                        // Resource type "3" carries both a cover and a video. The returned URL's
                        // extension decides which of the two it fills and which URL list it joins.
                        if ("3".equals(resourcesBean.getType())) {
                            //视频封面和视频
                            if (UtilsTools.getUtilsTools().isImage((String) result.getData())) {
                                //封面
                                resourcesBean.setCover((String) result.getData());
                                askHelper.addImageUrl((String) result.getData());
                            } else {
                                //视频
                                resourcesBean.setUrl((String) result.getData());
                                askHelper.addVideoUrl((String) result.getData());
                            }
                        } else {
                            //图片
                            resourcesBean.setUrl((String) result.getData());
                            askHelper.addImageUrl((String) result.getData());
                        }
                    }
                }
                //判断是否上传完毕
                if (uploadEndCount == askHelper.uploadResourceCount()) {
                    hideDialog();
                    uploadAnswerInfo();
                } else {
                    Presenter.uploadFileOss(EvaluationDetailActivity.this);
                }
                break;
            case 10013:
                ToastUtils.showShort(result.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动登录页面
                Intent homeIntent = new Intent(EvaluationDetailActivity.this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{homeIntent, new Intent(EvaluationDetailActivity.this, LoginActivity.class)});
                finish();
                break;
            // A failed upload still counts toward completion, so the answer is posted without that
            // file rather than stalling.
            default:
                //判断是否上传完毕
                if (uploadEndCount == askHelper.uploadResourceCount()) {
                    hideDialog();
                    uploadAnswerInfo();
                } else {
                    Presenter.uploadFileOss(EvaluationDetailActivity.this);
                }
                ToastUtils.showShort(result.getMessage());
                break;
        }
    }

    @Override
    public void uploadFileError(String error) {
        LogX.e(TAG, error);
        // A transport error also finishes a round, keeping the count moving toward
        // uploadResourceCount().
        uploadEndCount++;
        //判断是否上传完毕
        if (uploadEndCount == askHelper.uploadResourceCount()) {
            hideDialog();
            uploadAnswerInfo();
        } else {
            Presenter.uploadFileOss(EvaluationDetailActivity.this);
        }
    }

    @Override
    public void saveGuardianAnswerSuccess(ObjectBaseResult result) {
        //清理缓存文件
        clearCacheFile();
        if (inputEva != null) inputEva.setEnabled(true);
        switch (result.getCode()) {
            case 10013:
                ToastUtils.showShort(result.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动登录页面
                Intent homeIntent = new Intent(EvaluationDetailActivity.this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{homeIntent, new Intent(EvaluationDetailActivity.this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // Marks this session as having answered. Later taps on the bar then fetch the
                // answer, and leaving the screen reports the change.
                joinChange = true;
                // The saved draft is no longer needed once the answer is stored.
                SPUtils.getSPUtils().clearAnswerInfo(evaluationId);
                if (answerWin != null && answerWin.isShowing()) {
                    answerWin.dismiss();
                }
                answerTv.setText("我的回答");
                answerLl.setVisibility(View.VISIBLE);
                break;
            default:
                ToastUtils.showShort(result.getMessage());
                // On rejection the editor stays open and the bar is shown again, so the user can
                // retry.
                answerLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void saveGuardianAnswerError(String error) {
        LogX.e(TAG, error);
        if (inputEva != null) inputEva.setEnabled(true);
        answerLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAnswerByEvaluationIdSuccess(EvaluationDetailEntity result) {
        switch (result.getCode()) {
            case 10013:
                ToastUtils.showShort(result.getMessage());
                SPUtils.getSPUtils().setToken("");
                //启动登录页面
                Intent homeIntent = new Intent(EvaluationDetailActivity.this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{homeIntent, new Intent(EvaluationDetailActivity.this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // Stored in the field too, so the inline picture click handler can see the video
                // fields.
                body = result.data;
                //显示回答详情窗口
                answerLl.setVisibility(View.VISIBLE);
                if (body != null) {
                    showMyAnswerWin(body);
                }
                break;
            default:
                ToastUtils.showShort(result.getMessage());
                // On failure the inline answer section and its divider are hidden, and the bar is
                // shown again.
                myAnswerDetail.setVisibility(View.GONE);
                answerDetailLine.setVisibility(View.GONE);
                answerLl.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void getAnswerByEvaluationIdError(String error) {
        LogX.e(TAG, error);
        myAnswerDetail.setVisibility(View.GONE);
        answerDetailLine.setVisibility(View.GONE);
        answerLl.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the inline answer section with the nickname, falling back to the account name, plus
     * avatar, time, text and images from body.
     */
    private void updateMyAnswer(EvaluationBody body) {
        if (body != null) {
            answerName.setText(TextUtils.isEmpty(SPUtils.getSPUtils().getNickName())
                ? SPUtils.getSPUtils().getAccount() : SPUtils.getSPUtils().getNickName());
            Glide.with(EvaluationDetailActivity.this).load(SPUtils.getSPUtils().getIcon())
                .circleCrop().placeholder(R.mipmap.girl_icon).into(answerIcon);
            answerTime.setText(body.getCreateTime());
            if (!TextUtils.isEmpty(body.getContent())) {
                answerContent.setText(body.getContent());
            } else {
                answerContent.setVisibility(View.GONE);
            }

            // Refills the list shared with picAdapter in place, so notifyDataSetChanged shows the
            // new images without replacing the adapter.
            pics.clear();
            if (!TextUtils.isEmpty(body.getImages())) {
                String[] ps = body.getImages().split(",");
                if (ps != null) {
                    pics.addAll(Arrays.asList(ps));
                }
            }
            if (!TextUtils.isEmpty(body.getVideos()) && body.getVideosIndex() != null) {
                int videoIndex = body.getVideosIndex();
                // Tells the adapter which picture is the video cover; an out-of-range index yields
                // "" and marks none.
                picAdapter.setVideoThumbPath(videoIndex < pics.size() ? pics.get(videoIndex) : "");
            }
            picAdapter.notifyDataSetChanged();
        }
    }


    private void showTimeoutWin() {
        // The timeout prompt is built once and reused; it is shown when time runs out while the
        // gallery is not open.
        if (timeoutWin == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.perfect_info_win, null, false);
            timeoutWin = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            timeoutWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not focusable but touchable, so its buttons still receive taps while the answer
            // popup stays underneath.
            timeoutWin.setFocusable(false);
            timeoutWin.setTouchable(true);


            TextView info = (TextView) view.findViewById(R.id.info);
            info.setText("答题时间结束，是否发布？");
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关闭
                    if (timeoutWin != null) {
                        timeoutWin.dismiss();
                    }
                    if (answerWin != null && answerWin.isShowing()) {
                        answerWin.dismiss();
                    }
                    // Cancel closes both popups and keeps the text as a draft for the next
                    // attempt.
                    saveAnswerInfo();
                }
            });
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeoutWin != null) {
                        timeoutWin.dismiss();
                    }
                    if (answerWin != null && answerWin.isShowing()) {
                        answerWin.dismiss();
                    }
                    // Confirm closes both popups and publishes what was entered, going through the
                    // same checks as the release button.
                    dealVideoThumbnailAndUpload();
                }
            });
        }
        timeoutWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    private void saveAnswerInfo() {
        if (inputEva != null && inputEva.getText() != null) {
            String content = inputEva.getText().toString().trim();
            // Stored under this evaluation's id; showAnswerWin reads it back and
            // saveGuardianAnswerSuccess clears it.
            SPUtils.getSPUtils().setAnswerInfo(evaluationId, content);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the answer popup is open, touches reaching the activity's own window are consumed,
        // so nothing underneath reacts.
        if (answerWin != null && answerWin.isShowing()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void clearCacheFile() {
        askHelper.clearCacheFile();
    }

    @Override
    public void onBackPressed() {
        // Reports a saved answer before the default back handling finishes the activity.
        if (joinChange) backChangeJoin(true);
        super.onBackPressed();
    }

    private void backChangeJoin(boolean isJoin) {
        Intent intent = new Intent();
        intent.putExtra("joinChange", isJoin);
        // Result code 100 carries the joinChange extra back to the caller.
        setResult(100, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, pairing with initCacheDir in initView.
        RichText.clear(this);
        if (webView != null) {
            // Destroys the WebView and drops the reference once the activity is gone.
            webView.onDestroy();
            webView = null;
        }
    }
}
