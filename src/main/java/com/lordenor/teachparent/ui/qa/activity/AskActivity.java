/*
 * Screen for writing a new question to an expert, or re-editing an old one: a title, a
 * description, question tags, and a grid of images, videos or audio picked from the gallery.
 * initData chooses between a blank form, a form with a preset expert, and a re-edit filled from a
 * JSON-encoded QABean. On submit the fields are checked, video thumbnails are built off the main
 * thread, and resources are then uploaded one at a time: uploadFile hands out the next file, and
 * uploadFileSuccess or uploadFileError counts each reply. When that count matches AskHelper's
 * upload total, the question body is sent. medias and AskHelper's records are read with the same
 * index, so both must always be changed together.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerAskComponent;
import com.lordenor.teachparent.di.modules.AskModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.GridImageAdapter;
import com.lordenor.teachparent.ui.qa.contract.AskConstract;
import com.lordenor.teachparent.ui.qa.entity.QABean;
import com.lordenor.teachparent.ui.qa.entity.QuestionBody;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.ui.qa.presenter.AskPresenter;
import com.lordenor.teachparent.utils.GlideEngine;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.UtilsTools;
import com.lordenor.teachparent.utils.tag.QATagDialogBuilder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;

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
 * Besides the AskConstract view callbacks, this class receives the grid adapter's add, click and
 * remove events and the tag dialog's completion event, so all state for one question lives here.
 */
public class AskActivity extends BaseActivity<AskPresenter> implements AskConstract.AskIView, View.OnClickListener, GridImageAdapter.onAddPicClickListener,
        GridImageAdapter.OnItemClickListener, QATagDialogBuilder.SelectTagComplete {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expert_name)
    TextView expertNameTv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.problem_et)
    EditText problemEt;
    @BindView(R.id.ask_pic_rv)
    RecyclerView askPicRv;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.problem_text_count)
    TextView problemCount;
    @BindView(R.id.expert_ll)
    LinearLayout expertLl;
    @BindView(R.id.question_label)
    TextView questionLabelTv;

    /**
     * True when the caller fixed the expert; the expert row then shows a toast instead of opening
     * the expert list.
     */
    private boolean expertSelected = false;
    /**
     * Chooses, in uploadAnswerInfo, between modifying the existing question identified by
     * questionId and creating a new one.
     */
    private boolean reEdit;
    /**
     * Id of the question being re-edited, taken from the old QABean; only sent when reEdit is
     * true.
     */
    private int questionId;

    private GridImageAdapter adapter;
    /**
     * The list the adapter displays and the one uploadFile walks through by uploadMediaIndex.
     */
    private List<LocalMedia> medias;

    private AskHelper askHelper;

    /**
     * Position in medias of the resource now being uploaded. It advances only when a resource is
     * finished, so a video keeps the same index for its thumbnail pass and moves on after its file
     * pass.
     */
    private int uploadMediaIndex;
    /**
     * Number of upload replies received, successful or not; compared with
     * askHelper.uploadResourceCount() to decide when every upload is over.
     */
    private int uploadEndCount;
    /**
     * Expert sent with the question; it is 0 when the intent carried no expertId extra.
     */
    private long expertId;
    private String expertName;
    /**
     * Comma-joined tag names shown in the label row, built in onSelectTagComplete or copied from
     * the old question.
     */
    private String tags;

    /**
     * Request code for the expert list, matched again in onActivityResult.
     */
    private final int EXPERT_CHOOSE = 107;


    private QATagDialogBuilder tDialogBuilder;  //Tab标签弹窗builder
    /**
     * Created once from tDialogBuilder in showTagDialog and reused on every later open.
     */
    private TDialog tDialog;

    private List<TabBean> allTabBeans; // 全部标签列表
    private List<TabBean> selectedTabBeans; // 暂时选中的标签列表
    private List<Integer> tagIds; //上传的标签ID列表

    /**
     * Written by uploadFile and read by uploadFileSuccess to work out which medias index the
     * returned URL belongs to.
     */
    private boolean currentVideoThumb;   // 是否是在上传视频缩略图

    public AskActivity() {
    }

    @Override
    public void initView() {
        title.setText("发起提问");
        // Pans the window so that the focused field stays visible above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        askPicRv.setLayoutManager(layoutManager);
        adapter = new GridImageAdapter(this, this);
        adapter.setOnItemClickListener(this);
        askPicRv.setAdapter(adapter);
        medias = new ArrayList<>();
        askHelper = new AskHelper(3, 1, this);
    }

    @Override
    public void initListener() {
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard only when the title is exactly 20 characters long.
                if (titleEt.length() == 20) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(titleEt.getWindowToken(), 0);
                }
            }
        });
        problemEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every change; for example, 12 characters show as 12/250.
                // A null sequence shows 0/250.
                if (s != null) {
                    problemCount.setText(s.length() + "/250");
                } else {
                    problemCount.setText("0/250");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard only when the description is exactly 250 characters long.
                if (problemEt.length() == 250) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(titleEt.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        expertId = getIntent().getIntExtra("expertId", 0);
        expertSelected = getIntent().getBooleanExtra("expertSelected", false);
        expertName = getIntent().getStringExtra("expertName");
        reEdit = getIntent().getBooleanExtra("reEdit", false);
        String oldAskInfo = getIntent().getStringExtra("oldAskInfo");
        // reEdit wins over expertSelected. A re-edit takes the expert, title, tags, text and media
        // from oldAskInfo. A preset expert locks the expert row. In every other case the row stays
        // clickable so the user can open the expert list.
        if (reEdit) {
            updateReEditView(oldAskInfo);
        } else if (expertSelected) {
            expertLl.setClickable(false);
            updateExpertView();
        } else {
            expertLl.setClickable(true);
        }
    }

    private void updateReEditView(String oldAskInfo) {
        // A missing or empty JSON string is only logged, and the form stays blank.
        if (TextUtils.isEmpty(oldAskInfo)) {
            LogX.e(TAG, "oldAskInfo:" + oldAskInfo);
            return;
        }
        QABean oldBean = new Gson().fromJson(oldAskInfo, new TypeToken<QABean>() {
        }.getType());
        if (oldBean != null) {
            questionId = oldBean.getId();
            expertName = oldBean.getProfessorName();
            updateExpertView();
            expertId = oldBean.getProfessorUserId();
            titleEt.setText(oldBean.getTitle());
            // Tag names arrive as one comma-joined string and are turned back into ids by matching
            // them against the tag list stored in SPUtils. If that list is null, the label text is
            // shown but tagIds stays unset.
            if (!TextUtils.isEmpty(oldBean.getTagNames())) {
                tags = oldBean.getTagNames();
                String[] tagArray = tags.split(",");
                if (tagArray != null && tagArray.length > 0) {
                    List<String> ts = new ArrayList<>(Arrays.asList(tagArray));
                    allTabBeans = SPUtils.getSPUtils().getAllTag();
                    if (allTabBeans != null) {
                        if (tagIds == null) {
                            tagIds = new ArrayList<>();
                        } else {
                            tagIds.clear();
                        }
                        if (selectedTabBeans == null) {
                            selectedTabBeans = new ArrayList<>();
                        } else {
                            selectedTabBeans.clear();
                        }
                        // Each matched name is removed, so it is taken at most once, and the loop
                        // stops as soon as every name has matched. For example, names "A,B"
                        // against a stored list [A(1), C(3), B(2)] give tagIds [1, 2], and the
                        // loop ends after B.
                        for (TabBean item : allTabBeans) {
                            if (ts.size() == 0) {
                                break;
                            }
                            if (ts.contains(item.getName())) {
                                tagIds.add(item.getId());
                                selectedTabBeans.add(item);
                                ts.remove(item.getName());
                            }
                        }
                    }
                }
            }
            problemEt.setText(oldBean.getContent());
            problemCount.setText(problemEt.length() + "/250");
            updateLabelView();

            // Server resources become LocalMedia entries whose path is the remote URL. Type "3"
            // becomes video and keeps its cover, "2" becomes audio, and any other value becomes
            // image. uploadFile checks each path with isHttpPic and, when it reports true, passes
            // the path on without uploading a file.
            if (oldBean.getResources() != null) {
                medias.clear();
                for (ResourcesBean item : oldBean.getResources()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(item.getUrl());
                    if ("3".equals(item.getType())) {
                        localMedia.setMimeType("video");
                        localMedia.setCover(item.getCover()); // 设置缩略图
                    } else if ("2".equals(item.getType())) {
                        localMedia.setMimeType("audio");
                    } else {
                        localMedia.setMimeType("image");
                    }
                    medias.add(localMedia);
                }
                // The helper and the adapter receive the same list in the same order, which keeps
                // their indices aligned for the upload.
                askHelper.addMedias(medias);
                adapter.setList(medias);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void setUpDagger() {
        // Builds the Dagger component with an AskModules that wraps this view, then injects this
        // activity.
        DaggerAskComponent.builder().askModules(new AskModules(this)).build().Inject(this);
    }

    @OnClick({R.id.expert_ll, R.id.question_label_ll, R.id.back, R.id.submit})
    @Override
    public void onClick(View view) {
        // The same handler serves all four views bound in the annotation; the switch tells them
        // apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.expert_ll:
                if (expertSelected) {
                    ToastUtils.showShort("已选择专家");
                    return;
                }
                // The selected expert comes back through onActivityResult under EXPERT_CHOOSE.
                Intent expertIntent = new Intent(this, ExpertListActivity.class);
                expertIntent.putExtra("type", 3);
                startActivityForResult(expertIntent, EXPERT_CHOOSE);
                break;
            case R.id.question_label_ll: //问题标签
                showTagDialog();
                break;
            case R.id.submit:
                // The checks run in order: title, description, expert, tags. The first one that
                // fails shows a toast and stops the submit. Whitespace-only text counts as empty.
                // The expert check looks at expertName, not expertId.
                if (titleEt.getText() == null || titleEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                if (problemEt.getText() == null || problemEt.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入问题描述");
                    return;
                }
                if (TextUtils.isEmpty(expertName)) {
                    ToastUtils.showShort("请选择要询问的专家");
                    return;
                }
                if (selectedTabBeans == null || selectedTabBeans.size() == 0) {
                    ToastUtils.showShort("请选择问题标签");
                    return;
                }
                // 处理视频第一帧并上传OSS
                dealVideoThumbnailAndUpload();
                break;
        }
    }

    // 显示TAG选择弹窗
    private void showTagDialog() {
        // The builder is created only once. Both selection lists are made non-null here because
        // onSelectTagComplete clears them without checking for null.
        if (tDialogBuilder == null) {
            tDialogBuilder = new QATagDialogBuilder(this, getSupportFragmentManager());
            tDialogBuilder.setCompleteListener(this);  // 设置监听选中tab完成
            if (selectedTabBeans == null) {
                selectedTabBeans = new ArrayList<>();
            }
            if (tagIds == null) {
                tagIds = new ArrayList<>();
            }
            if (allTabBeans == null) {
                allTabBeans = new ArrayList<>();
            }
            tDialogBuilder.setData(selectedTabBeans, allTabBeans);
            tDialog = tDialogBuilder.create();
        }
        // Every open, not only the first, resets the builder's view before the dialog is shown.
        tDialogBuilder.initialView();
        tDialog.show();

        // When online, the tag list is fetched again each time the dialog opens; the reply arrives
        // in showTagsSuccess.
        if (isNetworkAvailable()) {
            Presenter.showTags();
        }
    }


    // 更新专家信息
    private void updateExpertView() {
        // The placeholder text is drawn in the lighter grey #999999, and a real expert name in the
        // darker #666666.
        if (TextUtils.isEmpty(expertName)) {
            expertNameTv.setText("请选择要询问的专家");
            expertNameTv.setTextColor(Color.parseColor("#999999"));
        } else {
            expertNameTv.setText(expertName);
            expertNameTv.setTextColor(Color.parseColor("#666666"));
        }
    }

    // 更新问题标签信息
    private void updateLabelView() {
        // Uses the same grey scheme as updateExpertView, with tags in place of the expert name.
        if (TextUtils.isEmpty(tags)) {
            questionLabelTv.setText("请选择问题标签");
            questionLabelTv.setTextColor(Color.parseColor("#999999"));
        } else {
            questionLabelTv.setText(tags);
            questionLabelTv.setTextColor(Color.parseColor("#666666"));
        }
    }


    private void dealVideoThumbnailAndUpload() {
        // Nothing happens when offline. Otherwise the loading dialog appears and thumbnail
        // creation runs on a new thread so the UI is not blocked. The results are handled back on
        // the main thread.
        if (isNetworkAvailable()) {
            showDialog();
            // 处理视频第一帧转换逻辑
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    askHelper.createVideoThumbnail();
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    LogX.e(TAG, e.getMessage());
                    uploadMediaIndex = 0;
                    uploadEndCount = 0;
                    if (medias != null && medias.size() > 0) {
                        // 上传图片/视频等资源
                        Presenter.uploadFileOss(AskActivity.this);
                    } else {
                        // 直接上传问题编辑信息
                        uploadAnswerInfo();
                    }
                }

                @Override
                public void onComplete() {
                    // Both counters are reset before each run, so a repeated submit starts again
                    // from the first resource. With no media at all, the question is sent at once
                    // without any upload.
                    uploadMediaIndex = 0;
                    uploadEndCount = 0;
                    if (medias != null && medias.size() > 0) {
                        // 上传图片/视频等资源
                        Presenter.uploadFileOss(AskActivity.this);
                    } else {
                        // 直接上传问题编辑信息
                        uploadAnswerInfo();
                    }
                }
            });
        }
    }


    /**
     * 添加照片
     */

    @Override
    public void onAddPicClick() {
        // Opens the gallery, which is limited by how many resources are still allowed.
        showAlbum();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Images open a preview of the whole list, starting at the tapped position. Videos play
        // from their path. Any other type, such as audio, does nothing.
        if (medias != null && medias.size() > 0) {
            LocalMedia media = medias.get(position);
            String pictureType = media.getMimeType();
            if (PictureMimeType.isHasImage(pictureType)) {
                PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                PictureSelector.create(AskActivity.this).externalPicturePreview(position, medias, 0);
            } else if (PictureMimeType.isHasVideo(pictureType)) {
                PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                PictureSelector.create(AskActivity.this).externalPictureVideo(media.getPath());
            }
        }
    }

    @Override
    public void resourceRemove(int position, View v) {
        // Passes the removal to AskHelper so its resource records follow the grid.
        askHelper.resourceRemove(position);
    }


    private void showAlbum() {
        // All three limits come from AskHelper and drop as media are added in onActivityResult.
        int resourceLeftPer = askHelper.getLeftResourceCount(); // 剩余可加入的资源数
        int videoLeftPer = askHelper.getLeftVideoCount(); // 剩余可加入的视频资源数
        int imageLeftPer = askHelper.getLeftImageCount();  // 剩余可加入的图片资源数
        // When no room is left, the add button does nothing.
        if (resourceLeftPer == 0) {
            return;
        }
        PictureSelector pictureSelector = PictureSelector.create(this);
        PictureSelectionModel pictureSelectionModel;
        // The gallery type follows the remaining limits. For example, with 0 videos and 2 images
        // left, only images are offered, with a maximum of 2. When both video and image limits are
        // 0 but the resource limit is not, the image branch is still taken.
        if (videoLeftPer > 0 && imageLeftPer > 0) {
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofAll()).maxSelectNum(resourceLeftPer).maxImageSelectNum(imageLeftPer).maxVideoSelectNum(videoLeftPer);
        } else if (videoLeftPer > 0) {
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofVideo()).maxSelectNum(resourceLeftPer).maxVideoSelectNum(videoLeftPer);
        } else {
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofImage()).maxSelectNum(resourceLeftPer).maxImageSelectNum(imageLeftPer);
        }
        // The selection comes back through onActivityResult under request code 188.
        pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCamera(false)//# 是否能拍照
                .imageSpanCount(3) //设置每行显示数量
                .selectionMode(PictureConfig.MULTIPLE)//# 开启多选
                .isPreviewImage(true)//# 是否可预览图片
                .recordVideo(false)
                .isZoomAnim(true)//# 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)
                .isCompress(true) // 压缩
                .videoMaxSecond(600) // 最多选择10分钟视频
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .isDragFrame(true)
                .rotateEnabled(false)//裁剪是否可旋转图片
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .isWithVideoImage(true)
                .forResult(188);
    }


    //提交问题时上传资源至OSS后台
    @Override
    public UploadFileBean uploadFile() {
        // Returns the next upload, or null when offline or when uploadEndCount has already reached
        // the upload total. Take a single video at index 0: the first call sees loadCount 0, sets
        // currentVideoThumb, keeps the index at 0 and returns the JPEG thumbnail. The second call
        // sees loadCount 1, returns the video file and moves the index to 1. Both replies
        // therefore resolve to resource index 0 in uploadFileSuccess.
        currentVideoThumb = false;
        if (isNetworkAvailable() && askHelper.uploadResourceCount() > uploadEndCount) {
            //判断是否是网络图片
            if (askHelper.isHttpPic(medias.get(uploadMediaIndex).getPath())) {
                // 若是网络图片，不用再次上传
                uploadMediaIndex++;
                // The index has already moved forward, so the path is read back from
                // uploadMediaIndex - 1.
                return new UploadFileBean(true, medias.get(uploadMediaIndex - 1).getPath());
            }
            AskHelper.VideoBean videoBean = askHelper.isVideo(uploadMediaIndex); //判断是否是视频
            if (videoBean != null) { //视频，分两次上传，先上传视频缩略图，再上传视频
                int loadCount = videoBean.getLoadCount();
                if (loadCount == 0) {    //上传视频缩略图
                    currentVideoThumb = true;
                    File videoThumbnail = videoBean.getVideoThumbnailFile();
                    videoBean.setLoadCount(1);
                    // With no thumbnail file, the method ends by returning null while loadCount is
                    // already 1. The next call then goes straight to the video file.
                    if (videoThumbnail != null) {
                        RequestBody thumbBody = RequestBody.create(videoThumbnail, MediaType.parse("image/jpeg"));
                        return new UploadFileBean(thumbBody, videoThumbnail, videoThumbnail.getName(), "image/jpeg");
                    }
                } else if (loadCount == 1) {   // 上传视频文件
                    videoBean.setLoadCount(2);
                    // dealFile gets the original path, the Android Q path, the MIME type and the
                    // VideoBean, and produces the file that is actually sent.
                    File outputFile = askHelper.dealFile(medias.get(uploadMediaIndex).getPath(),
                            medias.get(uploadMediaIndex).getAndroidQToPath(),
                            medias.get(uploadMediaIndex).getMimeType(), videoBean);
                    if (outputFile != null) {
                        RequestBody requestFile = RequestBody.create(outputFile, MediaType.parse(medias.get(uploadMediaIndex).getMimeType()));
                        uploadMediaIndex++;
                        return new UploadFileBean(requestFile, outputFile, outputFile.getName(), medias.get(uploadMediaIndex - 1).getMimeType());
                    }
                    // When dealFile gives no file, the index still moves forward and null is
                    // returned, so that resource is passed over.
                    uploadMediaIndex++;
                }
            } else {   // 图片或音频直接上传处理
                File outputFile = askHelper.dealFile(medias.get(uploadMediaIndex).getPath(),
                        medias.get(uploadMediaIndex).getAndroidQToPath(),
                        medias.get(uploadMediaIndex).getMimeType(), null);
                if (outputFile != null) {
                    RequestBody requestFile = RequestBody.create(outputFile, MediaType.parse(medias.get(uploadMediaIndex).getMimeType()));
                    uploadMediaIndex++;
                    return new UploadFileBean(requestFile, outputFile, outputFile.getName(), medias.get(uploadMediaIndex - 1).getMimeType());
                }
                uploadMediaIndex++;
            }
        }
        return null;
    }

    @Override
    public void showTagsSuccess(TabEntity result) {
        int code = result.getCode();
        switch (code) {
            case 20000:
                allTabBeans = result.data;
                // The new list is pushed into the dialog only while it is showing. Otherwise it is
                // just kept in allTabBeans.
                if (tDialog != null && tDialog.isVisible() && tDialogBuilder != null) {
                    tDialogBuilder.setAllTabs(allTabBeans);
                }
                break;
            case 10013:
                // This branch clears the stored token and then starts HomeActivity with CLEAR_TOP,
                // with LoginActivity on top of it. The login screen shows first, and going back
                // from it returns to home. This activity then finishes.
                ToastUtils.showShort(result.getMessage());
                //清除token,保留账号，跳转到登录页
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(AskActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent2 = new Intent(AskActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent, intent2});
                finish();
                break;
            default:
                ToastUtils.showShort(result.getMessage());
                break;
        }
    }

    @Override
    public void showTagsError(String msg) {
        LogX.e(TAG, msg);
    }

    @Override
    public void modifyQuestionSuccess(ObjectBaseResult result) {
        // Cache files are cleared before the code is checked, so this happens for every reply.
        clearCacheFile();  //清空照片压缩和视频尺寸剪切文件
        int code = result.getCode();
        switch (code) {
            case 20000:
                ToastUtils.showShort(result.getMessage());
                Intent intent = new Intent();
                intent.putExtra("re_edit", true);
                // Returns result code 115 with re_edit set to true, so the caller can tell that
                // the question was changed.
                setResult(115, intent);
                finish();
                break;
            case 10013:
                ToastUtils.showShort(result.getMessage());
                //清除token,保留账号，跳转到登录页
                SPUtils.getSPUtils().setToken("");
                Intent intent1 = new Intent(AskActivity.this, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent2 = new Intent(AskActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent1, intent2});
                finish();
                break;
            default:
                ToastUtils.showShort(result.getMessage());
                break;
        }
    }

    @Override
    public void modifyQuestionError(String message) {
        LogX.e(TAG, message);
    }

    private void uploadAnswerInfo() {
        // Offline, nothing is sent. Title and description are trimmed, and the resource list comes
        // from AskHelper, which already holds any uploaded URLs.
        if (isNetworkAvailable()) {
            if (reEdit) {  // 修改问题提交
                // Only the re-edit body carries questionId, and it goes to modifyQuestion instead
                // of myQuestionPage.
                QuestionBody questionBody = new QuestionBody(titleEt.getText().toString().trim(), problemEt.getText().toString().trim(), expertId, askHelper.getResources(), questionId, tagIds);
                Presenter.modifyQuestion(questionBody);
            } else {   // 提交提问题目
                QuestionBody questionBody = new QuestionBody(titleEt.getText().toString().trim(), problemEt.getText().toString().trim(), expertId, askHelper.getResources(), tagIds);
                Presenter.myQuestionPage(questionBody);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the loading view is showing, every touch is consumed here and never reaches the
        // screen.
        if (isLoadingViewShowing()) {
            return true;
        }
        // Each finger-down hides the keyboard for both fields and clears their focus. The event is
        // then passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(titleEt.getWindowToken(), 0); //强制隐藏键盘
            titleEt.clearFocus();
            imm.hideSoftInputFromWindow(problemEt.getWindowToken(), 0); //强制隐藏键盘
            problemEt.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    // Selected media are added to AskHelper and then appended to medias in the
                    // same order, so indices stay aligned for uploadFile.
                    List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                    askHelper.addMedias(selectMedia);
                    medias.addAll(selectMedia);

                    adapter.setList(medias);
                    adapter.notifyDataSetChanged();
                }
                break;
            case EXPERT_CHOOSE:  //向专家提问，选择专家
                // A cancelled or empty result leaves the current expert as it is. Only a result
                // that sets expertSelected to true replaces the name and id.
                if (data != null && data.getBooleanExtra("expertSelected", false)) {
                    expertName = data.getStringExtra("expertName");
                    expertId = data.getIntExtra("expertId", 0);
                    updateExpertView();
                }
                break;
        }
    }


    @Override
    public void createQuestionSuccess(ObjectBaseResult result) {
        // Cache files are cleared for every reply code. On success the screen only finishes,
        // without setting a result.
        clearCacheFile();  //清空照片压缩和视频尺寸剪切文件
        int code = result.getCode();
        switch (code) {
            case 20000:
                ToastUtils.showShort(result.getMessage());
                finish();
                break;
            case 10013:
                ToastUtils.showShort(result.getMessage());
                //清除token,保留账号，跳转到登录页
                SPUtils.getSPUtils().setToken("");
                Intent intent1 = new Intent(AskActivity.this, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent2 = new Intent(AskActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent1, intent2});
                finish();
                break;
            default:
                ToastUtils.showShort(result.getMessage());
                break;
        }
    }

    @Override
    public void createQuestionError(String message) {
        LogX.e(TAG, message);
    }


    //上传图片、视频处理结果。
    @Override
    public void uploadFileSuccess(ObjectBaseResult result) {
        // The counter goes up first, for every reply code, so failed replies also count toward the
        // end of the upload.
        uploadEndCount++;
        int code = result.getCode();
        switch (code) {
            case 20000:
                if (result.getData() != null && result.getData() instanceof String) {
                    if (!TextUtils.isEmpty((String) result.getData())) {  // 返回的路径如http或则https等的地址
                        int resourceIndex;
                        // After a thumbnail pass the index has not moved, so the URL belongs to
                        // uploadMediaIndex. After any other pass it has moved, so it belongs to
                        // uploadMediaIndex - 1.
                        if (!currentVideoThumb) {  //上传的资源是否是视频的缩略图
                            resourceIndex = uploadMediaIndex - 1;
                        } else {
                            resourceIndex = uploadMediaIndex;
                        }
                        ResourcesBean resourcesBean = askHelper.getResources(resourceIndex);
                        if (resourcesBean != null) {
                            // A video gets two URLs. One that isImage accepts becomes the cover,
                            // and any other becomes the video URL.
                            if ("3".equals(resourcesBean.getType())) {//视频资源
                                if (UtilsTools.getUtilsTools().isImage((String) result.getData())) {
                                    resourcesBean.setCover((String) result.getData());
                                } else {
                                    resourcesBean.setUrl((String) result.getData());
                                }
                            } else {
                                resourcesBean.setUrl((String) result.getData());
                            }
                        }
                    }
                }
                // Once the last reply is in, the dialog closes and the question is sent. Otherwise
                // the next upload is requested.
                if (uploadEndCount == askHelper.uploadResourceCount()) {  //全部资源上传结束
                    hideDialog();
                    uploadAnswerInfo();
                } else {
                    //继续上传图片/视频至OSS后台
                    Presenter.uploadFileOss(this);
                }
                break;
            case 10013:

                ToastUtils.showShort(result.getMessage());
                //清除token,保留账号，跳转到登录页
                SPUtils.getSPUtils().setToken("");
                Intent intent1 = new Intent(AskActivity.this, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent intent2 = new Intent(AskActivity.this, LoginActivity.class);
                startActivities(new Intent[]{intent1, intent2});
                finish();
                break;
            default:
                // Code 100 with message "http_file" is the reply for an already-remote resource
                // and is only logged. Any other code shows the numeric code. In both cases the
                // upload goes on, so one bad reply does not stop the run.
                if (100 == result.getCode() && "http_file".equals(result.getMessage())) { //网络图片、视频返回处理
                    LogX.d(TAG, "是网络图片、视频");
                } else {
                    ToastUtils.showShort(String.valueOf(result.getCode()));
                }
                if (uploadEndCount == askHelper.uploadResourceCount()) {  //全部资源上传结束
                    hideDialog();
                    uploadAnswerInfo();
                } else {
                    //继续上传图片/视频至OSS后台
                    Presenter.uploadFileOss(this);
                }
                break;
        }
    }

    @Override
    public void uploadFileError(String message) {
        LogX.e(TAG, message);
        // An error counts as a finished upload, so the question is still sent after the last
        // reply.
        uploadEndCount++;
        if (uploadEndCount == askHelper.uploadResourceCount()) {  //全部资源上传结束
            hideDialog();
            uploadAnswerInfo();
        } else {
            //继续上传图片/视频至OSS后台
            Presenter.uploadFileOss(this);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_ask;
    }

    private void clearCacheFile() {
        // Passes the call to AskHelper, which holds the compressed and trimmed files made during
        // upload.
        askHelper.clearCacheFile();
    }


    @Override
    public void onSelectTagComplete(List<TabBean> beans) {
        // Relies on showTagDialog having created both lists before the dialog could call back. An
        // empty selection leaves both lists empty, which blocks the submit.
        selectedTabBeans.clear();//清空原有
        tagIds.clear();
        if (beans != null && beans.size() > 0) {
            // Each name is added with a leading comma and the first character is then cut off. For
            // example, tags X and Y give ",X,Y", which becomes "X,Y".
            tags = "";
            selectedTabBeans.addAll(beans);//添加最新的选中
            for (TabBean bean : beans) {
                tags += "," + bean.getName();
                tagIds.add(bean.getId());
            }
            if (tags.length() > 0) {
                tags = tags.substring(1);
            }
            updateLabelView();
        }
    }
}
