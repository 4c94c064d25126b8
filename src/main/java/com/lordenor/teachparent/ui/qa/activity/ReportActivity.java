/*
 * Lets the user report a piece of content, identified by the "contentId" and "contentType" intent
 * extras, by giving a title, a description, a report type and up to three media items. Report
 * types come from the presenter and are picked in a bottom dialog. Submitting validates the form,
 * then runs an upload chain: dealUpload resets the counters, the presenter pulls each file through
 * uploadFile, and each upload callback counts one finished item and either asks for the next or,
 * when all are done, sends a ReportBody through uploadReportTip. Index positions in medias and in
 * askHelper must stay in step, because upload results are stored by index. Response code 20000
 * means success, and 10013 clears the token and restarts at HomeActivity with LoginActivity on
 * top.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerReportComponent;
import com.lordenor.teachparent.di.modules.ReportModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.GridImageAdapter;
import com.lordenor.teachparent.ui.qa.adapter.ReportTypeAdapter;
import com.lordenor.teachparent.ui.qa.contract.ReportContract;
import com.lordenor.teachparent.ui.qa.entity.ReportBody;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeBean;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeEntity;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.ui.qa.presenter.ReportPresenter;
import com.lordenor.teachparent.utils.GlideEngine;
import com.lordenor.teachparent.utils.SPUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//举报
public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.ReportIView , View.OnClickListener
        , GridImageAdapter.OnItemClickListener, GridImageAdapter.onAddPicClickListener {

    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.report_type)
    TextView reportType;
    @BindView(R.id.problem_text_count)
    TextView textCount;
    @BindView(R.id.report_title_et)
    EditText reportTitleEt;
    @BindView(R.id.problem_et)
    EditText problemEt;
    @BindView(R.id.ask_pic_rv)
    RecyclerView picRv;

    /**
     * Set in initData from the intent, 0 when the extra is absent, and passed unchanged into the
     * ReportBody.
     */
    private int contentId;        //内容的ID
    private int contentType;      //内容类型
    /**
     * Grid adapter showing medias, limited to three items in initView.
     */
    private GridImageAdapter adapter;
    /**
     * Built on the first tap of the type row and reused for every later show.
     */
    private TDialog reportTypeDialog;

    /**
     * Picked media in pick order; its positions match the grid positions and the upload index.
     */
    private List<LocalMedia> medias;
    /**
     * Tracks the picked resources, how many image and video slots remain, and the uploaded URLs
     * that getImageUploadUrls joins for the report.
     */
    private AskHelper askHelper;
    /**
     * Null until a type is picked in the dialog; submit is refused while it is null.
     */
    private ReportTypeBean reportTypeBean;
    /**
     * Filled by getTipOffTypeSuccess and handed by reference to the dialog's adapter, so clear and
     * addAll change what the dialog lists.
     */
    private List<ReportTypeBean> reportTypeBeans;

    /**
     * Index in medias of the next file to upload; uploadFile advances it before the result
     * arrives, so the item just sent is at uploadMediaIndex - 1.
     */
    private int uploadMediaIndex; //正在上传的资源的索引
    /**
     * Counts successes, failures and skipped items alike; when it reaches
     * askHelper.uploadResourceCount() the report itself is sent.
     */
    private int uploadEndCount; //已经上传结束的数量

    @Override
    public int layoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        title.setText("举报");
        // Pan mode moves the window instead of resizing it, so the grid keeps its size while the
        // keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        picRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, this);
        adapter.setSelectMax(3);
        adapter.setOnItemClickListener(this);
        picRv.setAdapter(adapter);
        medias = new ArrayList<>();

        // The helper gets this activity as its context; its limits are read back in showAlbum.
        askHelper = new AskHelper(3, 0, this);
        reportTypeBeans = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Extras are read here rather than in initView; both default to 0 when missing.
        contentId = getIntent().getIntExtra("contentId", 0);
        contentType = getIntent().getIntExtra("contentType", 0);

        // Offline, the types are never fetched and the dialog stays empty until the screen is
        // opened again. loadData is cleared again in both type callbacks.
        if(isNetworkAvailable()){
            loadData = true;
            Presenter.getTipOffType();
        }
    }

    @Override
    public void initListener() {
        problemEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s != null){
                    // Shows the live count, e.g. 12 characters gives "12/250".
                    textCount.setText(s.length() + "/250");
                } else {
                    textCount.setText("0/250");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //当输入满字数时收回键盘
                if (problemEt.length() == 250){
                    InputMethodManager imm = (InputMethodManager) ReportActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(problemEt.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void setUpDagger() {
        DaggerReportComponent.builder().reportModules(new ReportModules(this)).build().Inject(this);
    }

    @OnClick({R.id.back, R.id.report_type_ll, R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report_type_ll:
                showSelectReportTypeWin();
                break;
            case R.id.submit:
                // Checks run in order title, description, type, and the first one that fails shows
                // its toast and stops. Trimming means a field holding only spaces counts as empty.
                if(reportTitleEt.getText() == null || reportTitleEt.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                if(problemEt.getText() == null || problemEt.getText().toString().trim().equals("")){
                    ToastUtils.showShort("请输入问题描述");
                    return;
                }
                if(reportTypeBean == null){
                    ToastUtils.showShort("请选择举报类型");
                    return;
                }
                // Media are optional; dealUpload decides whether files go up first.
                dealUpload();
                break;
        }
    }

    private void showSelectReportTypeWin() {
        if (reportTypeDialog == null) {
            // Full-width sheet at the bottom, closed by an outside tap or the cancel button.
            reportTypeDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setScreenWidthAspect(this, 1.0f)
                    .setLayoutRes(R.layout.select_report_type)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0.2f)//弹窗背景昏暗度
                    .setCancelableOutside(true)//弹窗背景点击处理
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            RecyclerView expertRv = viewHolder.getView(R.id.report_rv);
                            LinearLayoutManager manager = new LinearLayoutManager(ReportActivity.this, RecyclerView.VERTICAL, false);
                            expertRv.setLayoutManager(manager);
                            // Built on the shared reportTypeBeans list, so it shows whatever the
                            // last type request loaded.
                            ReportTypeAdapter adapter = new ReportTypeAdapter(reportTypeBeans);
                            expertRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    if (reportTypeDialog != null) {
                                        // Closes the sheet, then stores the chosen bean before
                                        // updating the label so that submit sees the new type.
                                        reportTypeDialog.dismiss();
                                    }
                                    reportTypeBean = reportTypeBeans.get(position);
                                    updateReportType(reportTypeBeans.get(position).getName());
                                }
                            });
                        }
                    })
                    .addOnClickListener(R.id.cancel)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()){
                                case R.id.cancel:
                                   tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning false leaves key events, such as back, to the dialog's
                            // default handling.
                            return false;
                        }
                    })
                    .create();
        }
        reportTypeDialog.show();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Nothing happens while no media are picked. Images open a swipeable preview of the whole
        // medias list at the tapped position; videos play by file path; other types are ignored.
        if (medias != null && medias.size()>0) {
            LocalMedia media = medias.get(position);
            String pictureType = media.getMimeType();
            if (PictureMimeType.isHasImage(pictureType)) {
                //图片
                PictureSelector.create(this).externalPicturePreview(position, medias, 0);
            } else if (PictureMimeType.isHasVideo(pictureType)) {
                //视频
                PictureSelector.create(this).externalPictureVideo(media.getPath());
            }
        }
    }

    @Override
    public void resourceRemove(int position, View v) {
        // Only the helper's record is updated here; medias is left as it is.
        askHelper.resourceRemove(position);
    }

    @Override
    public void onAddPicClick() {
        showAlbum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The same picks are appended to askHelper and medias in the same order, so an
                    // index means the same item in both.
                    askHelper.addMedias(selectList);
                    medias.addAll(selectList);
                    adapter.setList(medias);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showAlbum() {
        // All three limits come from askHelper, so they already take earlier picks into account.
        int maxCount = askHelper.getLeftResourceCount();
        int videoMaxCount = askHelper.getLeftVideoCount();
        int imageMaxCount = askHelper.getLeftImageCount();

        // With no slots left the picker is not opened at all.
        if (maxCount == 0) return;

        PictureSelector pictureSelector = PictureSelector.create(this);
        PictureSelectionModel selectionModel;
        // Gallery mode follows the remaining limits: both kinds left gives a mixed gallery, only
        // videos left gives a video gallery, otherwise images only. E.g. 2 slots left with 0
        // videos and 2 images opens the image gallery with maxSelectNum 2.
        if(videoMaxCount > 0 && imageMaxCount > 0){
            selectionModel = pictureSelector.openGallery(PictureMimeType.ofAll()).maxSelectNum(maxCount).maxImageSelectNum(imageMaxCount).maxVideoSelectNum(videoMaxCount);
        }else if(videoMaxCount > 0){
            selectionModel = pictureSelector.openGallery(PictureMimeType.ofVideo()).maxSelectNum(maxCount).maxVideoSelectNum(videoMaxCount);
        }else{
            selectionModel = pictureSelector.openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount).maxImageSelectNum(imageMaxCount);
        }

        selectionModel.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCamera(false)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .recordVideo(false)// 是否录视频 photo
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .videoMaxSecond(60 * 10)// 显示多少秒以内的视频
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isWithVideoImage(true)//图片和视频是否可以同选,只针对selectionMode为多选
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调请求码
    }

    @Override
    public void getTipOffTypeSuccess(ReportTypeEntity reportTypeEntity) {
        loadData = false;
        // On 20000 the list is replaced only when the data is non-null, so a null payload keeps
        // the old types.
        switch (reportTypeEntity.getCode()){
            case 20000: //成功
                if(reportTypeEntity.getData() != null){
                    reportTypeBeans.clear();
                    reportTypeBeans.addAll(reportTypeEntity.getData());
                }
                break;
            case 10013: //重新登录
                ToastUtils.showShort(reportTypeEntity.getMessage());
                // Clearing the token before restarting makes the login screen, started on top of a
                // cleared HomeActivity, the one the user sees.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[] {intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(reportTypeEntity.getMessage());
        }
    }

    @Override
    public void getTipOffTypeError(String errMsg) {
        LogX.e(TAG, errMsg);
        loadData = false;
    }

    @Override
    public void uploadFileSuccess(ObjectBaseResult resultEntity) {
        // Counted before the code is checked, so every outcome moves the chain on.
        uploadEndCount ++;

        switch (resultEntity.getCode()){
            case 20000: //成功
                // Only a non-empty String payload is taken as the file URL; it is stored on the
                // matching resource and added to the URL list that goes into the report.
                if(resultEntity.getData() != null && resultEntity.getData() instanceof String &&
                        !TextUtils.isEmpty((String)resultEntity.getData())) {
                    int mediaIndex = uploadMediaIndex - 1;
                    ResourcesBean resourcesBean = askHelper.getResources(mediaIndex);
                    if (resourcesBean != null) {
                        resourcesBean.setUrl((String) resultEntity.getData());
                        askHelper.addImageUrl((String) resultEntity.getData());
                    }
                }
                // E.g. with three files the third callback brings the count to 3, equal to the
                // upload total, so the dialog is hidden and the report is sent; before that the
                // next file is requested.
                if (uploadEndCount == askHelper.uploadResourceCount()) {
                    hideDialog();
                    uploadReportTip();
                } else {
                    Presenter.uploadFileOss(this);
                }
                break;
            case 10013: //重新登录
                ToastUtils.showShort(resultEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[] {intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                // Code 100 with message "http_file" is only logged, because the item is already a
                // network file; any other code shows the code number as a toast.
                if(100 == resultEntity.getCode() && "http_file".equals(resultEntity.getMessage())){
                    LogX.d(TAG, "是网络图片、视频");
                } else {
                    ToastUtils.showShort(String.valueOf(resultEntity.getCode()));
                }
                if (uploadEndCount == askHelper.uploadResourceCount()) {
                    hideDialog();
                    uploadReportTip();
                } else {
                    Presenter.uploadFileOss(this);
                }
        }
    }

    @Override
    public void uploadFileError(String errMsg) {
        LogX.e(TAG, errMsg);
        // A failed file is still counted, so the report is sent without its URL instead of
        // stalling.
        uploadEndCount++;
        if (uploadEndCount == askHelper.uploadResourceCount()) {
            hideDialog();
            uploadReportTip();
        } else {
            Presenter.uploadFileOss(this);
        }
    }

    @Override
    public UploadFileBean uploadFile() {
        // Returns null when offline or when all files are finished.
        if (isNetworkAvailable() && askHelper.uploadResourceCount() > uploadEndCount) {
            File imageFile = askHelper.dealFile(medias.get(uploadMediaIndex).getPath(), medias.get(uploadMediaIndex).getAndroidQToPath(),
                    medias.get(uploadMediaIndex).getMimeType(), null);
            if (imageFile != null) {
                // The request body is typed with the item's own MIME type.
                RequestBody data = RequestBody.create(imageFile, MediaType.parse(medias.get(uploadMediaIndex).getMimeType()));
                uploadMediaIndex++;
                return new UploadFileBean(data, imageFile, imageFile.getName(), medias.get(uploadMediaIndex - 1).getMimeType());
            } else {
                // A file that cannot be prepared is skipped: the index still advances and null is
                // returned for this call.
                uploadMediaIndex++;
            }
        }

        return null;
    }

    @Override
    public void addTipOffSuccess(ObjectBaseResult objectBaseResult) {
        // On 20000 the caller gets result code 115 with "reported" set to true before the screen
        // closes.
        switch (objectBaseResult.getCode()){
            case 20000: //成功
                ToastUtils.showShort(objectBaseResult.getMessage());
                Intent intent = new Intent();
                intent.putExtra("reported", true);
                setResult(115, intent);
                finish();
                break;
            case 10013: //重新登录
                ToastUtils.showShort(objectBaseResult.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent2 = new Intent(this, HomeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[] {intent2, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(objectBaseResult.getMessage());
        }
    }

    @Override
    public void addTipOffError(String errMsg) {
        // A failed submit is only logged; the form stays filled so the user can try again.
        LogX.e(TAG, errMsg);
    }

    private void updateReportType(String name) {
        // An empty name puts back the grey hint; a real name is shown in dark text.
        if(TextUtils.isEmpty(name)){
            reportType.setText("请选择举报类型");
            reportType.setTextColor(Color.parseColor("#FF999999"));
        } else {
            reportType.setText(name);
            reportType.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void dealUpload() {
        // Offline, nothing happens and no message is shown.
        if (isNetworkAvailable()) {
            showDialog();
            // Both counters are reset so that a second submit starts again from the first file.
            uploadMediaIndex = 0;
            uploadEndCount = 0;
            // 有资源时先上传文件
            if (medias != null && medias.size() > 0) {
                Presenter.uploadFileOss(this);
            } else {
                uploadReportTip();
            }
        }
    }

    //  提交举报
    private void uploadReportTip() {
        // Sends the trimmed title and description, the content ids, the joined upload URLs and the
        // chosen type id. The type can't be null here after submit's checks, but the null guard
        // keeps the call from throwing.
        if (isNetworkAvailable()) {
            String resources = askHelper.getImageUploadUrls();

            ReportBody reportBody = new ReportBody(problemEt.getText().toString().trim(),
                    contentId, contentType, resources, reportTypeBean == null ? null : reportTypeBean.getId(),
                    reportTitleEt.getText().toString().trim());
            Presenter.addTipOff(reportBody);
        }
    }
}
