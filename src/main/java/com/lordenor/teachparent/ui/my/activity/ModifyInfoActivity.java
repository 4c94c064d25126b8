/*
 * Lets the user view and edit profile fields (community, gender, grade and school) and save them
 * to the server. initData fetches the current profile to prefill the form. Community and school
 * come back through onActivityResult from picker screens; grades are loaded from the presenter and
 * chosen in a wheel picker; gender follows the radio group. Save sends only the fields that are
 * set, and whether all four are present decides the stored perfect-info flag.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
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
import com.lordenor.teachparent.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyInfoActivity extends BaseActivity<ModifyInfoPresenter> implements ModifyInfoConstract.ModifyInfoIView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.change_phone_ll)
    LinearLayout changePhoneLl;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.select_grade_ll)
    LinearLayout selectGradeLl;
    @BindView(R.id.select_community)
    TextView selectCommunity;
    @BindView(R.id.select_community_ll)
    LinearLayout selectCommunityLl;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.select_grade)
    TextView selectGrade;
    @BindView(R.id.choose_school)
    TextView chooseSchool;
    @BindView(R.id.choose_school_ll)
    LinearLayout chooseSchoolLl;
    @BindView(R.id.boy_rb)
    RadioButton boyRb;
    @BindView(R.id.girl_rb)
    RadioButton girlRb;
    @BindView(R.id.gender_rg)
    RadioGroup genderRg;

    /**
     * Profile built on save and read in updateUserDetailSuccess; it stays null unless save ran
     * with network.
     */
    private UserInfo userInfo;
    private SchoolBean schoolBean;
    private GradeBean gradeBean;
    private CommunityAreaBean community;
    /**
     * 0 means no gender chosen and is sent as null; the radio listener sets 1 for the boy button
     * and 2 for any other checked id.
     */
    private int gender = 0;
    /**
     * grades and gradeNames run in parallel: gradeNames at index i is the name of grades at index
     * i, and the picker's selected index is used on both.
     */
    private List<GradeBean> grades;
    private List<String> gradeNames;
    private OptionsPickerView gradePicker;

    /**
     * FIND_SCHOOL and FIND_GRADE share the value 100, so updateView's check also accepts a school
     * update and applies its text and colour.
     */
    private final int FIND_SCHOOL = 100;
    private final int FIND_GRADE = 100;
    private final int FIND_COMMUNITY = 101;

    @Override
    public void initView() {
        title.setText("修改资料");
        grades = new ArrayList<>();
        gradeNames = new ArrayList<>();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        selectGradeLl.setOnClickListener(this);
        selectCommunityLl.setOnClickListener(this);
        changePhoneLl.setOnClickListener(this);
        save.setOnClickListener(this);
        chooseSchoolLl.setOnClickListener(this);
        // Calling setChecked on a radio button while the profile loads also fires this listener.
        genderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.boy_rb) {
                    gender = 1;
                } else {
                    gender = 2;
                }
            }
        });
    }

    @Override
    public void initData() {
        // loadData is set here and cleared in both getUserDetailSuccess and getUserDetailError.
        loadData = true;
        if (isNetworkAvailable()) {
            Presenter.getUserDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone is re-read from storage on every resume, so a number changed in
        // ChangePhoneActivity shows on return.
        phone.setText(SPUtils.getSPUtils().getAccount());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void setUpDagger() {
        DaggerModifyInfoComponent.builder().modifyInfoModules(new ModifyInfoModules(this)).build().Inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_grade_ll:
                if (isNetworkAvailable()) {
                    // The grade picker opens only after the grades arrive in getGradeSuccess.
                    Presenter.getGrade();
                }
                break;
            case R.id.select_community_ll:
                startActivityForResult(new Intent(this, FindCommunityActivity.class), FIND_COMMUNITY);
                break;
            case R.id.choose_school_ll:
                startActivityForResult(new Intent(this, FindSchoolActivity.class), FIND_SCHOOL);
                break;
            case R.id.change_phone_ll:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.save:
                // With nothing selected (no community, grade or school, and gender 0) the screen
                // closes without a request; a prefilled profile usually makes this false.
                if (community == null && gender == 0 && gradeBean == null && schoolBean == null) {
                    finish();
                } else {
                    if (isNetworkAvailable()) {
                        // userInfo is built from the current choices plus the stored phone and
                        // kept for use once the server answers.
                        userInfo = new UserInfo(community, gender == 0 ? null : gender, gradeBean, schoolBean);
                        userInfo.setPhone(SPUtils.getSPUtils().getAccount());
                        // The body carries only ids and gender; each unset field is sent as null.
                        Presenter.updateUserDetail(new UserInfoBody(community == null ? null : community.getId(),
                                gender == 0 ? null : gender,
                                gradeBean == null ? null : gradeBean.getId(),
                                schoolBean == null ? null : schoolBean.getId()));
                    }
                }
                break;
        }
    }


    /**
     * 显示选择年级弹窗
     */
    private void showSelectGrade() {
        // The picker is built once and reused; later grade loads only show it again.
        if (gradePicker == null) {
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View view) {
                    // options1 is the chosen row, used as the index into both parallel lists.
                    String tx = gradeNames.get(options1);
                    gradeBean = grades.get(options1);
                    updateView(FIND_GRADE, selectGrade, tx);
                }
            });
            gradePicker = optionsPickerBuilder.setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("选择年级")
                    .setSubCalSize(16)
                    .setTitleSize(16)
                    .setTitleColor(0xFF333333)
                    .setSubmitColor(0xFF48C0A9)
                    .setCancelColor(0xFF48C0A9)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setBgColor(0xffffffff)
                    .setDividerColor(0xFFDDDDDD)
                    .setTextColorCenter(0xFF333333)
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(2f)
                    .setCyclic(false, false, false)
                    .setSelectOptions(1, 1, 1)
                    .setOutSideCancelable(false)
                    .build();
            gradePicker.setPicker(gradeNames);
        }
        gradePicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FIND_SCHOOL:
                // data is null when the picker screen returns no result; -1 is the default that
                // marks a missing id, so both a non-empty name and a real id are needed.
                if (data != null) {
                    String name = data.getStringExtra("schoolName");
                    int id = data.getIntExtra("schoolId", -1);
                    if (!TextUtils.isEmpty(name) && id != -1) {
                        schoolBean = new SchoolBean(id, name);
                        updateView(FIND_SCHOOL, chooseSchool, name);
                    }
                }
                break;
            case FIND_COMMUNITY:
                if (data != null) {
                    String name = data.getStringExtra("communityName");
                    int id = data.getIntExtra("communityId", -1);
                    if (!TextUtils.isEmpty(name) && id != -1) {
                        community = new CommunityAreaBean(id, name);
                        updateView(FIND_COMMUNITY, selectCommunity, name);
                    }
                }
                break;
        }
    }

    private void updateView(int index, TextView textView, String text) {
        // Only grade and community ids, plus school through the shared value, pass; an empty text
        // shows the placeholder in grey, otherwise the text shows in dark grey.
        if (index == FIND_GRADE || index == FIND_COMMUNITY) {
            if (TextUtils.isEmpty(text)) {
                textView.setText("请选择");
                textView.setTextColor(Color.parseColor("#FFC2C2C2"));
            } else {
                textView.setText(text);
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void getUserDetailSuccess(UserInfoEntity entity) {
        loadData = false;
        switch (entity.getCode()) {
            case 20000:
                if (entity.data != null) {
                    UserInfo userInfo = entity.data;
                    // Stored phone and perfect-info flag are refreshed from the server before the
                    // form is filled.
                    saveInfo(userInfo);
                    if (userInfo != null) {
                        if (userInfo.getCommunity() != null) {
                            community = userInfo.getCommunity();
                            updateView(FIND_COMMUNITY, selectCommunity, userInfo.getCommunity().getName());
                        }
                        // A null gender or any value other than 1 or 2 leaves both radio buttons
                        // unchecked.
                        if (userInfo.getGender() != null && userInfo.getGender() == 1) {
                            boyRb.setChecked(true);
                        } else if (userInfo.getGender() != null && userInfo.getGender() == 2) {
                            girlRb.setChecked(true);
                        }
                        // Set after the radio buttons so it overrides what their listener wrote;
                        // null becomes 0 and is sent as null on save.
                        gender = userInfo.getGender() == null ? 0 : userInfo.getGender();
                        if (userInfo.getGrade() != null) {
                            gradeBean = userInfo.getGrade();
                            updateView(FIND_GRADE, selectGrade, userInfo.getGrade().getName());
                        }
                        if (userInfo.getSchool() != null) {
                            schoolBean = userInfo.getSchool();
                            // School text is set directly, so its colour stays as in the layout,
                            // unlike grade and community, which go through updateView.
                            chooseSchool.setText(userInfo.getSchool().getName());
                        }
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getUserDetailError(String errorMsg) {
        LogX.e(TAG, errorMsg);
        loadData = false;
    }

    @Override
    public void updateUserDetailSuccess(StringBaseResult result) {
        switch (result.getCode()) {
            case 20000:
                // Perfect-info is true only when all four fields are present and gender is 1, 2 or
                // 3; 3 can only come from a loaded profile, since the radio listener sets 1 or 2.
                if (userInfo != null && userInfo.getCommunity() != null && userInfo.getSchool() != null && userInfo.getGrade() != null
                        && userInfo.getGender() != null &&
                        (userInfo.getGender() == 1 || userInfo.getGender() == 2 || userInfo.getGender() == 3)) {
                    SPUtils.getSPUtils().setPerfectInfo(true);
                } else {
                    SPUtils.getSPUtils().setPerfectInfo(false);
                }
                if (userInfo != null) {
                    // saveInfo checks the same condition again and also stores the full profile
                    // when it is complete.
                    saveInfo(userInfo);
                }
                // The screen closes only after a successful save; other codes keep it open.
                finish();
                break;
            case 10013:
                ToastUtils.showShort(result.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(result.getMessage());
                break;
        }
    }

    @Override
    public void updateUserDetailError(String errorMsg) {
        // A failed save is only logged; the form stays as it was, so pressing save again resends
        // it.
        LogX.e(TAG, errorMsg);
    }

    @Override
    public void getGradeSuccess(GradeEntity entity) {
        switch (entity.getCode()) {
            case 20000:
                if (entity.data != null && entity.data.getData() != null) {
                    // grades is replaced by the new list and gradeNames is refilled in the same
                    // order, so the indexes stay aligned.
                    grades = entity.data.getData();
                    gradeNames.clear();
                    for (GradeBean grade : grades) {
                        gradeNames.add(grade.getName());
                    }
                    // The picker is shown after each successful grade load.
                    showSelectGrade();
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    /**
     * The view interface also declares upload callbacks; this screen does nothing with them.
     */
    @Override
    public void uploadFileSuccess(ObjectBaseResult result) {
    }

    @Override
    public void uploadFileError(String errorMsg) {
    }

    @Override
    public void getGradeError(String errorMsg) {
        // A failed grade load is only logged, so no picker appears.
        LogX.e(TAG, errorMsg);
    }

    /**
     * Always stores the phone as the account; the full profile is stored only when complete.
     * Example: a profile without a school sets the flag to false and leaves the stored profile as
     * it was.
     */
    private void saveInfo(UserInfo userInfo) {
        SPUtils.getSPUtils().setAccount(userInfo.getPhone());
        if (userInfo != null && userInfo.getCommunity() != null && userInfo.getSchool() != null && userInfo.getGrade() != null
                && userInfo.getGender() != null &&
                (userInfo.getGender() == 1 || userInfo.getGender() == 2 || userInfo.getGender() == 3)) {
            SPUtils.getSPUtils().setPerfectInfo(true);
            SPUtils.getSPUtils().setUserInfo(userInfo);
        } else {
            SPUtils.getSPUtils().setPerfectInfo(false);
        }
    }
}
