/*
 * Runs a phone-number and verification-code login screen. Taps arrive in onClick, which checks the
 * input with checkPhone or checkLogin and passes requests to the injected Presenter. The presenter
 * replies through the LoginIView callbacks. A successful login stores the token and account, then
 * asks for the user detail. That callback registers the JPush alias and tags, records whether the
 * profile is complete and closes the screen. The account field carries the phone number from the
 * click handler to these callbacks, and a dialog opened from the change_host view reassigns
 * IPConfig.testHost.
 */
package com.lordenor.teachparent.ui.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Http.APIService;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerLoginComponent;
import com.lordenor.teachparent.di.modules.LoginModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.login.contract.LoginContract;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.login.entity.LoginBody;
import com.lordenor.teachparent.ui.login.entity.LoginEntity;
import com.lordenor.teachparent.ui.login.entity.UserInfo;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.ui.login.presenter.LoginPresenter;
import com.lordenor.teachparent.utils.CountDownTextView;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.UtilsTools;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginIView,View.OnClickListener{

    private EditText phoneEt;
    private ImageView phoneCancel;
    private ImageView codeCancel;
    private EditText codeEt;
    private CountDownTextView getCode;
    private Button loginBt;
    private CheckBox protocolCheck;
    private TextView protocolTv;
    /**
     * Trimmed phone number taken when a code or login request is sent. loginSuccess saves this
     * value, so it reflects the last request rather than the field's current text.
     */
    private String account;
    private LinearLayout protocolLl;
    private ImageView changeHost;

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        phoneEt = findViewById(R.id.phone_et);
        phoneCancel = findViewById(R.id.phone_cancel);
        codeCancel = findViewById(R.id.code_cancel);
        codeEt = findViewById(R.id.code_et);
        getCode = findViewById(R.id.get_code);
        loginBt = findViewById(R.id.login_bt);
        protocolCheck = findViewById(R.id.protocol_check);
        protocolTv = findViewById(R.id.protocol_text);
        protocolLl = findViewById(R.id.protocol_ll);
        changeHost = findViewById(R.id.change_host);

        if(IPConfig.release){
            changeHost.setVisibility(View.GONE);
        }else{
            changeHost.setVisibility(View.VISIBLE);
        }
        // The host switch button is always hidden, whatever the build type
        changeHost.setVisibility(View.GONE);
        initLoadingView();
    }

    @Override
    public void initListener() {
        phoneCancel.setOnClickListener(this);
        codeCancel.setOnClickListener(this);
        getCode.setOnClickListener(this);
        loginBt.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        protocolLl.setOnClickListener(this);
        changeHost.setOnClickListener(this);
        protocolCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


            }
        });
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon hides exactly when the field becomes empty and shows again as
                // soon as one character is present.
                if(s != null && s.length() == 0){
                    phoneCancel.setVisibility(View.GONE);
                }else{
                    phoneCancel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reaching exactly 11 characters dismisses the soft keyboard on its own. Any other
                // length leaves it open.
                if(phoneEt.length() == 11){
                    //隐藏系统软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);
                }
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the phone field: the clear icon is visible only while the code
                // field has text.
                if(s != null && s.length() == 0){
                    codeCancel.setVisibility(View.GONE);
                }else{
                    codeCancel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUpDagger() {
        // Presenter stays unset until this runs. The generated component injects it through
        // LoginActivity_MembersInjector, with LoginModules built around this activity.
        DaggerLoginComponent.builder().loginModules(new LoginModules(this)).build().Inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.change_host:
                showChangeHostDialog();
                break;
            case R.id.phone_cancel:
                phoneEt.setText("");
                break;
            case R.id.code_cancel:
                codeEt.setText("");
                break;
            case R.id.get_code:
                // The countdown starts as soon as the request is handed to the presenter, without
                // waiting for getModifyCodeSuccess. A request the server rejects therefore still
                // runs the full 60 × 1000 = 60000 ms countdown.
                if(checkPhone()){
                    account = phoneEt.getText().toString().trim();
                    Presenter.getModifyCode(new CodeBody(1,account));
                    getCode.setCountDownMillis(60 * 1000);
                    getCode.start();
                }
                break;
            case R.id.login_bt:
                // checkLogin repeats the phone and agreement checks before looking at the code, so
                // logging in has the same preconditions as requesting a code.
                if(checkLogin()){
                    account = phoneEt.getText().toString().trim();
                    Presenter.login(new LoginBody(codeEt.getText().toString().trim(),account));
                }
                break;
            case R.id.protocol_text:
                // Opens the agreement page in WebActivity, passing the page type and
                // IPConfig.PROTOCOL as extras.
                Intent intent0 = new Intent(this, WebActivity.class);
                intent0.putExtra("web_type",WebActivity.USER_AGREEMENT);
                intent0.putExtra("URL",IPConfig.PROTOCOL);
                startActivity(intent0);
                break;
            case R.id.protocol_ll:
                // Tapping anywhere on the agreement row flips the checkbox, so the row works as a
                // larger tap target for it.
                if(protocolCheck.isChecked()){
                    protocolCheck.setChecked(false);
                }else{
                    protocolCheck.setChecked(true);
                }
                break;

            default:
        }
    }

    /**
     * Returns true only when checkPhone passes and the trimmed code is non-empty. The length and
     * format of the code are not checked here.
     */
    private boolean checkLogin(){
        if(checkPhone()){
            if(codeEt.getText().toString().trim().equals("")){
                ToastUtils.showShort("请输入验证码");
                return false;
            }else {
                return true;
            }
        }else{
            return false;
        }
    }

    /**
     * Checks run in order: empty, then format via UtilsTools.isMobileNO, then the agreement box,
     * and only the first failure shows a toast. Example: a well-formed number with the box
     * unchecked returns false with the agreement message.
     */
    private boolean checkPhone(){
        if(phoneEt.getText().toString().trim().equals("")){
            ToastUtils.showShort("请输入手机号");
            return false;
        }else{
            if(!UtilsTools.isMobileNO(phoneEt.getText().toString().trim())){
                ToastUtils.showShort("手机号码不正确");
                return false;
            }else if(!protocolCheck.isChecked()){
                ToastUtils.showShort("请同意《用户服务协议与隐私政策》");
                return false;
            }else{
                return true;
            }
        }
    }

    @Override
    public void getModifyCodeSuccess(BaseResult model) {
        // Any result code other than 20000 shows the server's message. A result of 20000 shows
        // nothing, and the countdown already running is left as it is either way.
        if(model.getCode() != 20000){
            ToastUtils.showShort(model.getMessage());
        }
    }

    @Override
    public void getModifyCodeError(String mError) {
        // Request failures are only logged and the user sees no toast, as in the other error
        // callbacks.
        LogX.e(TAG, mError);
    }

    @Override
    public void loginSuccess(LoginEntity model) {
        // On code 20000 the token and account are saved only when data is non-empty. The
        // user-detail request is sent only if the network is available; otherwise the screen stays
        // open with no message.
        if(model.getCode() != 20000){
            ToastUtils.showShort(model.getMessage());
        }else{

            if (!TextUtils.isEmpty(model.data)) {
                SPUtils.getSPUtils().setToken(model.data);
                SPUtils.getSPUtils().setAccount(account);
            }

            if(isNetworkAvailable()){
                Presenter.getUserDetail();
            }
        }
    }

    @Override
    public void loginError(String mError) {
        LogX.e(TAG, mError);
    }

    @Override
    public void getUserDetailSuccess(UserInfoEntity model) {
        // When the code is 20000 but data is null, nothing is stored and the screen stays open.
        if(model.getCode() != 20000){
            ToastUtils.showShort(model.getMessage());
        }else{

            if(model.data != null){
                UserInfo info = model.data;
                // The JPush alias and the single tag are both the user id as a string, each sent
                // with sequence number 1.
                Set<String> tags = new HashSet<>();
                tags.add(String.valueOf(info.getId()));
                JPushInterface.setAlias(this,1,String.valueOf(info.getId()));
                JPushInterface.setTags(this,1,tags);
                // Replaces the account saved in loginSuccess with the phone number the server
                // returns.
                SPUtils.getSPUtils().setAccount(info.getPhone());

                // The profile counts as complete only when community, school, grade and gender are
                // all non-null and gender is 1, 2 or 3. Only then is the UserInfo cached;
                // otherwise just the flag is set to false.
                if(info != null && info.getCommunity() != null && info.getSchool() != null && info.getGrade() != null && info.getGender() != null && (info.getGender() == 1 || info.getGender() == 2 || info.getGender() == 3)){
                    SPUtils.getSPUtils().setPerfectInfo(true);
                    SPUtils.getSPUtils().setUserInfo(info);
                }else{
                    SPUtils.getSPUtils().setPerfectInfo(false);
                }

                // The login screen finishes in every case here. PerfectInfoActivity is started
                // first only on a first login, and that choice does not depend on the completeness
                // flag set above.
                if(info.isFirstLogin()){
                    startActivity(new Intent(this,PerfectInfoActivity.class));
                }
                finish();

            }
        }
    }

    @Override
    public void getUserDetailError(String mError) {
        LogX.e(TAG, mError);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down anywhere hides the keyboard and removes focus from the phone field.
        // Normal dispatch then continues, so taps still reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);

            phoneEt.clearFocus();

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each host row assigns its address to IPConfig.testHost and calls APIService.clearService()
     * before closing, while cancel only closes. Touching outside does not dismiss the dialog, and
     * the key listener returns false, so keys such as back keep their default handling.
     */
    private void showChangeHostDialog(){
        new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this, 0.8f)
                .setLayoutRes(R.layout.dialog_host)//设置dialog布局文件
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.1f)//黑暗度
                .setCancelableOutside(false)//弹窗外是否可以点击取消
                .setOnBindViewListener(new OnBindViewListener() {//设置dialog布局文件之后回调
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                        TextView host_1 = viewHolder.getView(R.id.host_1);
                        host_1.setText("生产：" + IPConfig.releaseHost);

                        TextView host_2 = viewHolder.getView(R.id.host_2);
                        host_2.setText("测试：" + IPConfig.test);

                        TextView host_3 = viewHolder.getView(R.id.host_3);
                        host_3.setText("cfn：" + IPConfig.cfnHost);

                        TextView host_4 = viewHolder.getView(R.id.host_4);
                        host_4.setText("yz：" + IPConfig.yzHost);
                    }
                })
                .addOnClickListener(R.id.cancel,R.id.host_1,R.id.host_2,R.id.host_3,R.id.host_4)
                .setOnViewClickListener(new OnViewClickListener() {
                    //设置子控件的点击事件
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                        switch (view.getId()){
                            case R.id.cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.host_1:
                                IPConfig.testHost = IPConfig.releaseHost;
                                APIService.clearService();
                                tDialog.dismiss();
                                break;
                            case R.id.host_2:
                                IPConfig.testHost = IPConfig.test;
                                APIService.clearService();
                                tDialog.dismiss();
                                break;
                            case R.id.host_3:
                                IPConfig.testHost = IPConfig.cfnHost;
                                APIService.clearService();
                                tDialog.dismiss();
                                break;
                            case R.id.host_4:
                                IPConfig.testHost = IPConfig.yzHost;
                                APIService.clearService();
                                tDialog.dismiss();
                                break;
                        }

                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                })
                .create()//创建TDialog
                .show();//展示
    }
}
