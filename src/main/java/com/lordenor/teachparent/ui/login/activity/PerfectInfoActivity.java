/*
 * Collects optional profile details after login (school, grade, community and gender) and then
 * either saves them or skips the step. School and community come back from child screens through
 * onActivityResult, and grades are fetched through Presenter and chosen in a picker. Gender
 * follows the radio group. The current selections live in fields shared by onClick and the
 * contract callbacks. Save sends only the chosen ids to updateUserDetail, and skip calls
 * passFirstLogin. The success callbacks set the stored perfect-info flag and close the screen, or
 * on code 10013 clear the token and reopen Home with Login on top.
 */
package com.lordenor.teachparent.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerPerfectInfoComponent;
import com.lordenor.teachparent.di.modules.PerfectInfoModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.contract.PerfectInfoContract;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaBean;
import com.lordenor.teachparent.ui.login.entity.GradeBean;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolBean;
import com.lordenor.teachparent.ui.login.entity.UserInfo;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.ui.login.presenter.PerfectInfoPresenter;
import com.lordenor.teachparent.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for PerfectInfoContract and as the single click listener for every tappable
 * view, dispatching on the view id in onClick.
 */
public class PerfectInfoActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoIView, View.OnClickListener {
    private ImageView back;
    private TextView title;
    private TextView selectSchool;
    private TextView selectGrade;
    private TextView selectCommunity;
    private TextView jump;
    private Button saveBt;
    private RadioGroup genderRg;
    private RadioButton boyRb;
    private RadioButton girlRb;

    // 查找学校
    private final int FIND_SCHOOL = 100;
    // 查找年级
    private final int FIND_GRADE = 101;
    // 查找小区
    private final int FIND_COMMUNITY = 102;

    // 1,代表男;2,代表女; 不填则是 0
    private int gender = 0;


    // 年级选择器
    private OptionsPickerView gradePicker;
    /**
     * The two lists are parallel: a picker index selects the name from gradeNames and the bean at
     * the same index in grades.
     */
    private List<String> gradeNames;
    private List<GradeBean> grades;

    /**
     * The base class inflates this layout; initView, initListener and setUpDagger then wire it up.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        title.setText("完善信息");
        back = findViewById(R.id.back);
        selectSchool = findViewById(R.id.select_school);
        selectGrade = findViewById(R.id.select_grade);
        selectCommunity = findViewById(R.id.select_community);
        jump = findViewById(R.id.jump);
        saveBt = findViewById(R.id.save_bt);
        genderRg = findViewById(R.id.gender_rg);
        boyRb = findViewById(R.id.boy_rb);
        girlRb = findViewById(R.id.girl_rb);


        // Both lists are created here so the clear() and get() calls made later never meet a null
        // list before the first grade reply.
        grades = new ArrayList<>();
        gradeNames=new ArrayList<>();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        selectSchool.setOnClickListener(this);
        selectGrade.setOnClickListener(this);
        selectCommunity.setOnClickListener(this);
        jump.setOnClickListener(this);
        saveBt.setOnClickListener(this);
        // Any checked id other than boy_rb counts as 2, so gender leaves 0 once a button is picked
        // and is never set back to 0 here.
        genderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.boy_rb){
                    gender=1;
                }else {
                    gender=2;
                }
            }
        });
    }

    /**
     * Injection fills Presenter, which every network call below depends on.
     */
    @Override
    public void setUpDagger() {
        DaggerPerfectInfoComponent.builder()
                .perfectInfoModules(new PerfectInfoModules(this))
                .build()
                .Inject(this);
    }

    /**
     * These hold the current choices. Each stays null until its own selector returns a valid
     * value, and null means "not set" when saving.
     */
    private CommunityAreaBean community;
    private GradeBean gradeBean;
    private SchoolBean schoolBean;
    private UserInfo userInfo;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_school:
                Intent schoolIntent = new Intent(this, FindSchoolActivity.class);
                startActivityForResult(schoolIntent, FIND_SCHOOL);
                break;
            case R.id.select_grade:
                // The grade list is fetched again on every tap. The reply arrives in
                // getGradeSuccess, which opens the picker.
                if (isNetworkAvailable()) {
                    Presenter.getGrade();
                }
                break;
            case R.id.select_community:
                Intent communityIntent = new Intent(this, FindCommunityActivity.class);
                startActivityForResult(communityIntent, FIND_COMMUNITY);
                break;
            case R.id.jump:
                if (isNetworkAvailable()) {
                    Presenter.passFirstLogin();
                }
                break;
            case R.id.save_bt:
                // If nothing was chosen, the screen just closes with no request, and the stored
                // perfect-info flag is left as it was.
                if (community == null && gender == 0 && gradeBean == null && schoolBean == null) {
                    finish();
                } else {
                    if (isNetworkAvailable()) {
                        // This local copy shadows the field. A gender of 0 becomes null, so
                        // UserInfo records "no gender" instead of 0. The object is kept in
                        // userInfo for updateUserDetailSuccess to inspect.
                        int gender = this.gender;
                        userInfo = new UserInfo(community, gender == 0 ? null : gender, gradeBean, schoolBean);
                        // The phone comes from the account already stored in SPUtils, and saveInfo
                        // writes it back.
                        userInfo.setPhone(SPUtils.getSPUtils().getAccount());
                        // The body carries only ids, with null for each unset item. For example,
                        // choosing only a school with id 7 and boy gives (null, 1, null, 7).
                        Presenter.updateUserDetail(new UserInfoBody(community == null ? null : community.getId(),
                                this.gender == 0 ? null : this.gender,
                                gradeBean == null ? null : gradeBean.getId(),
                                schoolBean == null ? null : schoolBean.getId()));
                    }

                }
                break;
        }
    }

    // 选择年级
    private void showSelectGrade() {
        // The picker is built once, on the first successful grade reply, and reused after that.
        // Later calls only show it again.
        if (gradePicker == null) {
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is valid for both lists because getGradeSuccess builds gradeNames
                    // from grades in the same order.
                    String gradeName = gradeNames.get(options1);
                    gradeBean = grades.get(options1);
                    updateView(FIND_GRADE, selectGrade, gradeName);
                }

            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("选择年级")//标题
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleSize(16)//标题文字大小
                    .setTitleColor(0xff333333)//标题文字颜色
                    .setSubmitColor(0xff48C0A9)//确定按钮文字颜色
                    .setCancelColor(0xff48C0A9)//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setDividerColor(0xFFdddddd)//设置分割线的颜色
                    .setTextColorCenter(0xff333333)//设置选中项的颜色
                    .setContentTextSize(16)//滚轮文字大小
                    .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                    .setCyclic(false, false, false)//是否循环滚动
                    .setSelectOptions(1, 1, 1)  //设置默认选中项
                    .setOutSideCancelable(false);//点击外部是否dismiss
            // setSelectOptions(1, 1, 1) makes the second grade the default highlighted row.
            gradePicker = optionsPickerBuilder.build();
            gradePicker.setPicker(gradeNames);
        }
        gradePicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the school and community request codes are handled, and resultCode is not checked.
        // A reply with an empty name or a missing id (-1) is ignored, which keeps any earlier
        // selection.
        switch (requestCode) {
            case FIND_SCHOOL:
                if (data != null) {
                    String schoolName = data.getStringExtra("schoolName");
                    int schoolId = data.getIntExtra("schoolId",-1);
                    if (!TextUtils.isEmpty(schoolName)&&schoolId!=-1) {
                        schoolBean = new SchoolBean(schoolId, schoolName);
                        updateView(FIND_SCHOOL, selectSchool, schoolName);
                    }
                }
                break;
            case FIND_COMMUNITY:
                if (data != null) {
                    String communityName = data.getStringExtra("communityName");
                    int communityId = data.getIntExtra("communityId",-1);
                    if (!TextUtils.isEmpty(communityName)&&communityId!=-1) {
                        community = new CommunityAreaBean(communityId,communityName);
                        updateView(FIND_COMMUNITY, selectCommunity, communityName);
                    }
                }
                break;
        }
    }

    /**
     * viewType picks the placeholder text. School shows its own prompt, while grade and community
     * share "请选择". Empty content restores the grey placeholder, and a value is shown in dark text.
     */
    private void updateView(int viewType, TextView textView, String content) {
        switch (viewType) {
            case FIND_SCHOOL:
                if (TextUtils.isEmpty(content)) {
                    textView.setText("请输入学校名称");
                    textView.setTextColor(Color.parseColor("#FFC2C2C2"));
                } else {
                    textView.setText(content);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case FIND_GRADE:
            case FIND_COMMUNITY:
                if (TextUtils.isEmpty(content)) {
                    textView.setText("请选择");
                    textView.setTextColor(Color.parseColor("#FFC2C2C2"));
                } else {
                    textView.setText(content);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }


    @Override
    public void passFirstLoginSuccess(StringBaseResult data) {
        // 20000 marks the profile as not completed and closes the screen. 10013 clears the token
        // and launches Home with Login stacked above it. Any other code only shows the server
        // message and keeps the screen open.
        int code = data.getCode();
        switch (code) {
            case 20000:
                SPUtils.getSPUtils().setPerfectInfo(false);
                finish();
                break;
            case 10013:
                ToastUtils.showShort(data.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // In startActivities the last intent ends up on top, so Login is shown and Home
                // sits beneath it.
                startActivities(new Intent[]{homeIntent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(data.getMessage());
                break;
        }
    }

    @Override
    public void passFirstLoginError(String msg) {
        // Failures are only logged, and the screen stays open for another try.
        LogX.e(TAG, msg);
    }

    @Override
    public void updateUserDetailSuccess(StringBaseResult data) {
        int code = data.getCode();
        switch (code) {
            case 20000:
                // The flag becomes true only when all four items are set and gender is 1, 2 or 3.
                // For example, a school, a grade and girl with no community gives false. This
                // radio group only yields 1 or 2.
                if (userInfo != null && userInfo.getCommunity() != null
                        && userInfo.getSchool() != null
                        && userInfo.getGrade() != null
                        && userInfo.getGender() != null
                        && (userInfo.getGender() == 1 || userInfo.getGender() == 2 || userInfo.getGender() == 3)) {
                    SPUtils.getSPUtils().setPerfectInfo(true);
                } else {
                    SPUtils.getSPUtils().setPerfectInfo(false);
                }
                if (userInfo != null) {
                    // saveInfo repeats the completeness check, sets the same flag again, and also
                    // stores the full UserInfo when it is complete.
                    saveInfo(userInfo);
                }
                finish();
                break;
            case 10013:
                ToastUtils.showShort(data.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{homeIntent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(data.getMessage());
                break;
        }
    }


    @Override
    public void updateUserDetailError(String msg) {
        LogX.e(TAG, msg);
    }

    @Override
    public void getGradeSuccess(GradeEntity data) {
        int code = data.getCode();
        switch (code) {
            case 20000:
                if (data.data != null && data.data.getData() != null) {
                    // grades is replaced by the server list while gradeNames is cleared and
                    // refilled in place. The picker only opens when the reply actually carries a
                    // list.
                    grades = data.data.getData();
                    gradeNames.clear();
                    for (GradeBean grade : grades) {
                        gradeNames.add(grade.getName());
                    }
                    showSelectGrade();
                }

                break;
            case 10013:
                ToastUtils.showShort(data.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{homeIntent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(data.getMessage());
                break;
        }
    }

    @Override
    public void getGradeError(String msg) {
        LogX.e(TAG, msg);
    }

    /**
     * The account is written first, from the phone copied into UserInfo at save time. The UserInfo
     * itself is persisted only when the profile passes the completeness check.
     */
    private void saveInfo(UserInfo userInfo) {
        SPUtils.getSPUtils().setAccount(userInfo.getPhone());
        if (userInfo != null && userInfo.getCommunity() != null
                && userInfo.getSchool() != null
                && userInfo.getGrade() != null
                && userInfo.getGender() != null
                && (userInfo.getGender() == 1 || userInfo.getGender() == 2 || userInfo.getGender() == 3)) {
            SPUtils.getSPUtils().setPerfectInfo(true);
            SPUtils.getSPUtils().setUserInfo(userInfo);
        } else {
            SPUtils.getSPUtils().setPerfectInfo(false);
        }
    }
}
