/*
 * Loads the signed-in user's profile into an edit screen and lets the user change the avatar,
 * nickname, gender, birth date, school, grade and community, then submits the result. Every editor
 * writes into one shared UserInfo, creating it if none exists yet. Saving builds a request body
 * from that object. When a new avatar was picked, the image is uploaded first, and both upload
 * callbacks then run the profile update. Each network result with code 10013 clears the stored
 * token and opens the login screen. A successful load or update also writes the profile into
 * SPUtils through saveInfo.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerModifyInfoComponent;
import com.lordenor.teachparent.di.modules.ModifyInfoModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.FindCommunityActivity;
import com.lordenor.teachparent.ui.login.activity.FindSchoolActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaBean;
import com.lordenor.teachparent.ui.login.entity.GradeBean;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolBean;
import com.lordenor.teachparent.ui.login.entity.UserInfo;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.ui.my.contract.ModifyInfoConstract;
import com.lordenor.teachparent.ui.my.presenter.ModifyInfoPresenter;
import com.lordenor.teachparent.ui.qa.activity.AskHelper;
import com.lordenor.teachparent.ui.qa.entity.UploadFileBean;
import com.lordenor.teachparent.utils.DateUtils;
import com.lordenor.teachparent.utils.GlideEngine;
import com.lordenor.teachparent.utils.SPUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChangeInfoActivity extends BaseActivity<ModifyInfoPresenter> implements ModifyInfoConstract.ModifyInfoIView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gender_rg)
    RadioGroup genderRg;
    @BindView(R.id.boy_rb)
    RadioButton boyRb;
    @BindView(R.id.girl_rb)
    RadioButton girlRb;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.icon_iv)
    ImageView icon;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.birth)
    TextView birth;

    /**
     * Built on first use in showIconWin and then reused for every later avatar-source prompt.
     */
    private PopupWindow iconWin;
    private TDialog nickNameWin;
    /**
     * FIND_SCHOOL and FIND_COMMUNITY also serve as startActivityForResult request codes. NICKNAME,
     * BIRTH and FIND_GRADE are used only as selectors in updateView.
     */
    private final int FIND_SCHOOL = 102, NICKNAME = 103, BIRTH = 104, FIND_GRADE = 100, FIND_COMMUNITY = 101;
    private TimePickerView pvTime;
    /**
     * Working copy of the profile, and the source of the request body in updateUserDetail. It
     * stays null until the detail load succeeds or the first edit creates it.
     */
    private UserInfo userInfo;
    private OptionsPickerView gradePicker;
    /**
     * Kept parallel to grades: gradeNames.get(i) is the name of grades.get(i), so one picker index
     * can address both lists.
     */
    private List<String> gradeNames;
    private List<GradeBean> grades;
    @BindView(R.id.community)
    TextView communityTv;
    private AskHelper askHelper;
    /**
     * Set only after an image comes back from the camera or gallery. While it is non-null, save
     * uploads the image before updating the profile.
     */
    private LocalMedia iconMedia;
    /**
     * Holds the URL returned by the last successful upload; the same value is copied into
     * userInfo's photo.
     */
    private String iconUrl = "";

    @Override
    public void initView() {
        title.setText("修改资料");
        askHelper = new AskHelper(1, 0, this);
        // Both lists start empty so they exist before the first grade fetch fills them.
        grades = new ArrayList<>();
        gradeNames = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // The listener also fires when getUserDetailSuccess calls setChecked, so loading writes
        // the loaded gender straight back. Any checked id other than boy_rb stores 2.
        genderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                if (checkedId == R.id.boy_rb) {
                    userInfo.setGender(1);
                } else {
                    userInfo.setGender(2);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Set true before the request; it is cleared in getUserDetailSuccess and in
        // getUserDetailError.
        loadData = true;
        // Without a network connection no request is sent, and the views keep whatever the layout
        // shows.
        if (isNetworkAvailable()) {
            Presenter.getUserDetail();
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the component around a module wrapping this view and injects Presenter. Every
        // Presenter call in this class depends on this injection.
        DaggerModifyInfoComponent.builder().modifyInfoModules(new ModifyInfoModules(this)).build().Inject(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the displayed number and userInfo's phone always
        // follow the stored account.
        phoneNumber.setText(SPUtils.getSPUtils().getAccount());
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setPhone(SPUtils.getSPUtils().getAccount());
    }

    @OnClick({R.id.save, R.id.birth_ll, R.id.back, R.id.grade_ll, R.id.phone_number_ll,
            R.id.community_ll, R.id.icon_iv, R.id.nickname_ll, R.id.school_ll, R.id.icon_right_iv
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // With a new avatar, only the upload starts here; the profile update runs from
                // uploadFileSuccess or uploadFileError. With no network, neither the upload nor
                // the update is sent.
                if (iconMedia != null) {
                    if (isNetworkAvailable()) {
                        // AskHelper turns the picked media's paths and mime type into the File
                        // that is sent.
                        File file = askHelper.dealFile(iconMedia.getPath(), iconMedia.getAndroidQToPath(), iconMedia.getMimeType(), null);
                        UploadFileBean uploadFileBean = new UploadFileBean(null, file, file.getName(), iconMedia.getMimeType());
                        Presenter.uploadFileOss(this, uploadFileBean);
                    }
                } else {
                    updateUserDetail();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.phone_number_ll:
                startActivity(new Intent(ChangeInfoActivity.this, ChangePhoneActivity.class));
                break;
            case R.id.icon_iv:
                // Preview works only for an image picked in this session; the photo loaded from
                // the server is not previewable here.
                if (iconMedia != null) {
                    List<LocalMedia> arr = new ArrayList<>();
                    arr.add(iconMedia);
                    PictureSelector.create(this).externalPicturePreview(0, arr, 0);
                }
                break;
            case R.id.icon_right_iv:
                showIconWin();
                break;
            case R.id.nickname_ll:
                showNickNameWin();
                break;
            case R.id.birth_ll:
                showTimePicker();
                break;
            case R.id.school_ll:
                // The chosen school comes back through onActivityResult under the FIND_SCHOOL
                // request code.
                startActivityForResult(new Intent(ChangeInfoActivity.this, FindSchoolActivity.class), FIND_SCHOOL);
                break;
            case R.id.grade_ll:
                // The grade list is fetched on every tap; the picker opens from getGradeSuccess,
                // not from here.
                if (isNetworkAvailable()) {
                    Presenter.getGrade();
                }
                break;
            case R.id.community_ll:
                startActivityForResult(new Intent(ChangeInfoActivity.this, FindCommunityActivity.class), FIND_COMMUNITY);
                break;
        }
    }

    /**
     * Turns userInfo into the update request. With no userInfo at all, nothing has been loaded or
     * edited, so the screen just closes.
     */
    private void updateUserDetail() {
        if (userInfo == null) {
            finish();
            return;
        }
        if (isNetworkAvailable()) {
            // The phone is refreshed from the stored account right before the body is built.
            userInfo.setPhone(SPUtils.getSPUtils().getAccount());
            // Nested community, grade and school objects are reduced to their ids, and a missing
            // object becomes null. A gender of null or 0 is also sent as null. Example: gender 2
            // is sent as 2, while gender 0 is sent as null.
            UserInfoBody userInfoBody = new UserInfoBody(
                    userInfo.getCommunity() == null ? null : userInfo.getCommunity().getId(),
                    userInfo.getGender() == null || userInfo.getGender() == 0 ? null : userInfo.getGender(),
                    userInfo.getGrade() == null ? null : userInfo.getGrade().getId(),
                    userInfo.getSchool() == null ? null : userInfo.getSchool().getId(),
                    userInfo.getNickName(), userInfo.getPhoto(), userInfo.getStudentBirthDate(),
                    userInfo.getStudentName());
            // The outcome arrives in updateUserDetailSuccess or updateUserDetailError.
            Presenter.updateUserDetail(userInfoBody);
        }
    }

    @Override
    public void getUserDetailSuccess(UserInfoEntity userInfoEntity) {
        loadData = false;
        // Code 10013 clears the token and starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP,
        // placing LoginActivity above it, since the last intent in startActivities ends up on top.
        // Code 20000 applies the data, and any other code only shows the message.
        switch (userInfoEntity.getCode()) {
            case 10013:
                ToastUtils.showShort(userInfoEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                if (userInfoEntity.data != null) {
                    // Replaces the whole working object, so any edit made before this response
                    // arrived is dropped.
                    userInfo = userInfoEntity.data;
                    saveInfo(userInfo);
                    Glide.with(this).load(userInfo.getPhoto()).circleCrop().placeholder(R.drawable.ic_icon).into(icon);
                    updateView(NICKNAME, nickname, userInfo.getNickName());
                    updateView(BIRTH, birth, userInfo.getStudentBirthDate());
                    // A gender other than 1 or 2 leaves both radio buttons as they are.
                    if (userInfo.getGender() != null && userInfo.getGender() == 1) {
                        boyRb.setChecked(true);
                    } else if (userInfo.getGender() != null && userInfo.getGender() == 2) {
                        girlRb.setChecked(true);
                    }
                    // An empty phone from the server keeps the account number that onResume
                    // already displayed.
                    if (!TextUtils.isEmpty(userInfo.getPhone())) {
                        phoneNumber.setText(userInfo.getPhone());
                    }
                    // A missing school, grade or community leaves that row's text unchanged
                    // instead of resetting it to the placeholder.
                    if (userInfo.getSchool() != null) {
                        updateView(FIND_SCHOOL, school, userInfo.getSchool().getName());
                    }
                    if (userInfo.getGrade() != null) {
                        updateView(FIND_GRADE, grade, userInfo.getGrade().getName());
                    }
                    if (userInfo.getCommunity() != null) {
                        updateView(FIND_COMMUNITY, communityTv, userInfo.getCommunity().getName());
                    }
                }
                break;
            default:
                ToastUtils.showShort(userInfoEntity.getMessage());
                break;
        }
    }

    @Override
    public void getUserDetailError(String error) {
        LogX.e(TAG, error);
        loadData = false;
    }

    @Override
    public void updateUserDetailSuccess(StringBaseResult stringBaseResult) {
        // Uses the same code handling as the detail load. Only code 20000 closes the screen, and
        // any other code keeps the user's edits on screen.
        switch (stringBaseResult.getCode()) {
            case 10013:
                ToastUtils.showShort(stringBaseResult.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // saveInfo runs afterwards and may set this flag back to false when none of
                // community, school, grade or a gender from 1 to 3 is present.
                SPUtils.getSPUtils().setPerfectInfo(true);
                if (userInfo != null) {
                    saveInfo(userInfo);
                }
                finish();
                break;
            default:
                ToastUtils.showShort(stringBaseResult.getMessage());
                break;
        }
    }

    @Override
    public void updateUserDetailError(String error) {
        // The failure is only logged; the screen stays open with its edits.
        LogX.e(TAG, error);
    }

    @Override
    public void getGradeSuccess(GradeEntity gradeEntity) {
        switch (gradeEntity.getCode()) {
            case 10013:
                ToastUtils.showShort(gradeEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // When the response carries no list, the picker is not shown.
                if (gradeEntity.data != null && gradeEntity.data.getData() != null) {
                    // grades is replaced and gradeNames is rebuilt from it in the same order,
                    // which keeps the two lists index-aligned.
                    grades = gradeEntity.data.getData();
                    gradeNames.clear();
                    for (GradeBean bean : grades) {
                        gradeNames.add(bean.getName());
                    }
                    showSelectGrade();
                }
                break;
            default:
                ToastUtils.showShort(gradeEntity.getMessage());
                break;
        }
    }

    @Override
    public void getGradeError(String error) {
        LogX.e(TAG, error);
    }

    @Override
    public void uploadFileSuccess(ObjectBaseResult objectBaseResult) {
        switch (objectBaseResult.getCode()) {
            case 10013:
                ToastUtils.showShort(objectBaseResult.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            case 20000:
                // Only a non-empty String result replaces the photo. Any other data type, or an
                // empty string, leaves userInfo's photo unchanged.
                if (objectBaseResult.getData() != null && objectBaseResult.getData() instanceof String) {
                    iconUrl = (String) objectBaseResult.getData();
                    if (!TextUtils.isEmpty(iconUrl)) {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        userInfo.setPhoto(iconUrl);
                    }
                }
                updateUserDetail();
                break;
            default:
                updateUserDetail();
                ToastUtils.showShort(objectBaseResult.getMessage());
                break;
        }
    }

    @Override
    public void uploadFileError(String error) {
        // A transport error is shown to the user, and the profile update still proceeds without
        // the new photo.
        ToastUtils.showShort(error);
        updateUserDetail();
    }

    private void showNickNameWin() {
        // The dialog is created once and shown again on later taps.
        if (nickNameWin == null) {
            nickNameWin = new TDialog.Builder(getSupportFragmentManager())
                    .setScreenWidthAspect(this, 1.0f)
                    .setScreenHeightAspect(this, 1.0f)
                    .setLayoutRes(R.layout.edit_nickname_win)
                    .setGravity(Gravity.CENTER)
                    .setDimAmount(0.6f)
                    .setCancelableOutside(false)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {

                        }
                    })
                    .addOnClickListener(R.id.cancel, R.id.save)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.save:
                                    tDialog.dismiss();
                                    // Input that is empty or only whitespace is not stored in
                                    // userInfo. The label is still updated with the raw text, and
                                    // updateView shows the placeholder only when that text is
                                    // empty.
                                    String nickName = ((EditText) viewHolder.getView(R.id.name_et)).getText().toString();
                                    if (nickName != null && !TextUtils.isEmpty(nickName.trim())) {
                                        if (userInfo == null) {
                                            userInfo = new UserInfo();
                                        }
                                        userInfo.setNickName(nickName);
                                    }
                                    updateView(NICKNAME, nickname, nickName);
                                    break;
                                case R.id.cancel:
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            // Returning false leaves every key, back included, to the dialog's
                            // default handling.
                            return false;
                        }
                    })
                    .create();
        }
        nickNameWin.show();
    }

    private void showTimePicker() {
        // Built once, so its range and initial date are fixed the first time the picker opens.
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so (2000, 0, 1) is January 1 of 2000, the earliest
            // selectable date.
            startDate.set(2000, 0, 1);
            // The end of the range is today's year, month and day at build time; the initial
            // selection (selectedDate) is the same day.
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // An empty formatted result is not stored, and updateView then shows the
                    // birth-date placeholder.
                    String birthDate = DateUtils.dateToString(date);
                    if (!TextUtils.isEmpty(birthDate)) {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        userInfo.setStudentBirthDate(birthDate);
                    }
                    updateView(BIRTH, birth, birthDate);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleText("学生出生日期")//标题文字
                    .setTitleSize(16)//标题文字大小
                    .setContentTextSize(16)
                    .setTitleColor(0xFF333333)//标题文字颜色
                    .setSubmitColor(0xFF48C0A9)//确定按钮文字颜色
                    .setCancelColor(0xFF48C0A9)//取消按钮文字颜色
                    .setOutSideCancelable(false)
                    .isCyclic(false)// 是否循环滚动
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        pvTime.show();
    }

    private void showSelectGrade() {

        // Created only once. setPicker is given the gradeNames list object, which getGradeSuccess
        // later clears and refills in place.
        if (gradePicker == null) {
            //条件选择器
            gradePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String grade = gradeNames.get(options1);
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    userInfo.setGrade(grades.get(options1));
                    updateView(FIND_GRADE, ChangeInfoActivity.this.grade, grade);
                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("选择年级")
                    .setSubCalSize(16)
                    .setTitleSize(16)
                    .setTitleColor(0xFF333333)//标题文字颜色
                    .setSubmitColor(0xFF48C0A9)//确定按钮文字颜色
                    .setCancelColor(0xFF48C0A9)//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setDividerColor(0xFFDDDDDD)
                    .setTextColorCenter(0xFF333333)
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(2)
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(1, 1, 1)  //设置默认选中项
                    .setOutSideCancelable(false)//点击外部不dismiss
                    .build();
            gradePicker.setPicker(gradeNames);
        }
        gradePicker.show();
    }

    /**
     * Shows a full-screen, non-focusable popup with a transparent background. Tapping the
     * background or cancel only dismisses it. Album and camera dismiss it first and then open the
     * matching picker.
     */
    private void showIconWin() {
        if (iconWin == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.select_icon_win, null, false);
            iconWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            iconWin.setBackgroundDrawable(new ColorDrawable(0x00_00_00_00));
            iconWin.setOutsideTouchable(false);
            iconWin.setFocusable(false);
            iconWin.setTouchable(true);
            view.findViewById(R.id.background).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iconWin != null) {
                        iconWin.dismiss();
                    }
                }
            });
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iconWin != null) {
                        iconWin.dismiss();
                    }
                }
            });
            view.findViewById(R.id.album_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iconWin != null) {
                        iconWin.dismiss();
                    }
                    showAlbum();
                }
            });
            view.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iconWin != null) {
                        iconWin.dismiss();
                    }
                    showCrame();
                }
            });
        }
        // Anchored to the first child of the content view and aligned to the bottom.
        iconWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Takes one photo with cropping and compression; the result returns under request code 909.
     */
    private void showCrame() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)
                .isEnableCrop(true)
                .isCompress(true)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(909);
    }

    /**
     * Picks a single still image (GIFs excluded) from the gallery with cropping and compression;
     * the result returns under request code 188.
     */
    private void showAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .maxImageSelectNum(1)
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isGif(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera (909) and gallery (188) results share one branch: the first returned item becomes
        // iconMedia and is shown. It is uploaded only when save is tapped.
        switch (requestCode) {
            case 909:
            case 188:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // An empty selection leaves the previous iconMedia and image in place.
                    if (localMedias.size() > 0) {
                        iconMedia = localMedias.get(0);
                        Glide.with(this).load(localMedias.get(0).getPath()).circleCrop().placeholder(R.drawable.ic_icon).into(icon);
                    }
                }
                break;
            case FIND_COMMUNITY:
                if (data != null) {
                    String cmName = data.getStringExtra("communityName");
                    // -1 marks a missing id; the community is applied only when both a non-empty
                    // name and a real id come back.
                    int cmId = data.getIntExtra("communityId", -1);
                    if (!TextUtils.isEmpty(cmName) && cmId != -1) {
                        // Like the school branch, this branch creates userInfo first if needed.
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        userInfo.setCommunity(new CommunityAreaBean(cmId, cmName));
                        updateView(FIND_COMMUNITY, communityTv, cmName);
                    }
                }
                break;
            case FIND_SCHOOL:
                // A cancelled search returns null data, and the current school is kept.
                if (data != null) {
                    String schoolName = data.getStringExtra("schoolName");
                    int schoolId = data.getIntExtra("schoolId", -1);
                    // Applied only when both a non-empty school name and an id other than the -1
                    // default are present.
                    if (!TextUtils.isEmpty(schoolName) && schoolId != -1) {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        userInfo.setSchool(new SchoolBean(schoolId, schoolName));
                        updateView(FIND_SCHOOL, school, schoolName);
                    }
                }
                break;
        }
    }

    /**
     * The type picks the placeholder text. Empty or null content shows that placeholder in the
     * placeholder colour, and anything else shows the content in the normal text colour. Example:
     * updateView(BIRTH, birth, "") shows the birth-date prompt, and updateView(FIND_GRADE, grade,
     * "") shows the generic prompt that community, school and grade share.
     */
    private void updateView(int type, TextView view, String content) {
        switch (type) {
            case NICKNAME:
                if (TextUtils.isEmpty(content)) {
                    view.setText("请添加");
                    view.setTextColor(Color.parseColor("#FFC2C2C2"));
                } else {
                    view.setText(content);
                    view.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case BIRTH:
                if (TextUtils.isEmpty(content)) {
                    view.setText("请选择出生日期");
                    view.setTextColor(Color.parseColor("#FFC2C2C2"));
                } else {
                    view.setText(content);
                    view.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case FIND_COMMUNITY:
            case FIND_SCHOOL:
            case FIND_GRADE:
                if (TextUtils.isEmpty(content)) {
                    view.setText("请选择");
                    view.setTextColor(Color.parseColor("#FFC2C2C2"));
                } else {
                    view.setText(content);
                    view.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }

    /**
     * Always stores the phone as the account. The profile counts as filled in when community,
     * school or grade is set, or when gender is 1, 2 or 3; only then are the flag set and the
     * whole object stored. Example: a profile with only a nickname and gender 0 sets the flag to
     * false and is not stored.
     */
    private void saveInfo(UserInfo userInfo) {
        SPUtils.getSPUtils().setAccount(userInfo.getPhone());
        if (userInfo.getCommunity() != null || userInfo.getSchool() != null ||
                userInfo.getGrade() != null || (userInfo.getGender() != null && (userInfo.getGender() == 1 || userInfo.getGender() == 2 || userInfo.getGender() == 3))) {
            SPUtils.getSPUtils().setPerfectInfo(true);
            SPUtils.getSPUtils().setUserInfo(userInfo);
        } else {
            SPUtils.getSPUtils().setPerfectInfo(false);
        }
    }
}
