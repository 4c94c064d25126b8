/*
 * Changes the account's phone number in two server calls, both driven by onClick. get_code
 * validates the typed number, requests a code of type 2 and starts the button's countdown; submit
 * validates again and sends the code and number through the presenter. Results come back through
 * the ChangePhoneIView callbacks, where updateGuardianPhoneSuccess uses the result code to decide
 * between saving the number, resetting the token and sending the user to login, or just showing
 * the message. The phone field carries the submitted number from the submit click to that
 * callback.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerChangePhoneComponent;
import com.lordenor.teachparent.di.modules.ChangePhoneModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.login.entity.UserInfo;
import com.lordenor.teachparent.ui.my.contract.ChangePhoneConstract;
import com.lordenor.teachparent.ui.my.entity.ChangePhoneBody;
import com.lordenor.teachparent.ui.my.presenter.ChangePhonePresenter;
import com.lordenor.teachparent.utils.CountDownTextView;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.UtilsTools;

/**
 * 修改手机号: the new number gets an SMS code, then number and code are submitted. On success the
 * number becomes the stored account, which the profile screens re-read in onResume.
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneConstract.ChangePhoneIView, View.OnClickListener {

    /**
     * Filled by ChangePhoneActivity_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code)
    CountDownTextView getCode;

    /**
     * Code type sent with CodeBody for a phone change (login sends 1).
     */
    private final int CODE_TYPE_CHANGE_PHONE = 2;

    /**
     * The number last submitted; stored as the account once the server accepts it.
     */
    private String phone;

    @Override
    public int layoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        title.setText("修改手机号");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setUpDagger() {
        // Builds the component around this activity as the view and injects Presenter, which
        // onClick relies on for both requests.
        DaggerChangePhoneComponent.builder()
                .changePhoneModules(new ChangePhoneModules(this))
                .build()
                .Inject(this);
    }

    @OnClick({R.id.back, R.id.get_code, R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                if (checkPhone()) {
                    // The code goes to whatever number is in the field at click time; that number
                    // is not kept, so submit reads the field again.
                    Presenter.getModifyCode(new CodeBody(CODE_TYPE_CHANGE_PHONE, phoneEt.getText().toString().trim()));
                    // 60-second countdown, as on the login screen.
                    getCode.setCountDownMillis(60 * 1000);
                    getCode.start();
                }
                break;
            case R.id.submit:
                if (checkPhone()) {
                    // An empty code is rejected here; no length or format check is made, so the
                    // server judges the code.
                    if (codeEt.getText().toString().trim().equals("")) {
                        ToastUtils.showShort("请输入验证码");
                    } else {
                        // The number is copied into the field before sending, so the success
                        // callback stores exactly what was submitted even if the text box is
                        // edited in the meantime.
                        phone = phoneEt.getText().toString().trim();
                        Presenter.updateGuardianPhone(new ChangePhoneBody(codeEt.getText().toString().trim(), phone));
                    }
                }
                break;
        }
    }

    /**
     * Trims first, so "  " counts as empty and gets the empty-number toast, while a non-empty
     * number that isMobileNO rejects gets the second toast. Either failure stops the caller.
     */
    private boolean checkPhone() {
        if (phoneEt.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (!UtilsTools.isMobileNO(phoneEt.getText().toString().trim())) {
            ToastUtils.showShort("手机号码不正确");
            return false;
        }
        return true;
    }

    @Override
    public void getModifyCodeSuccess(BaseResult baseResult) {
        // Any code other than 20000 shows the server's message; a 20000 result is silent, and the
        // running countdown is the only feedback.
        if (baseResult.getCode() != 20000) {
            ToastUtils.showShort(baseResult.getMessage());
        }
    }

    @Override
    public void getModifyCodeError(String msg) {
        // Failures are only logged; the countdown started in onClick keeps running.
        LogX.e(TAG, msg);
    }

    @Override
    public void updateGuardianPhoneSuccess(ObjectBaseResult objectBaseResult) {
        switch (objectBaseResult.getCode()) {
            case 20000:
                // The account is saved even when no cached profile exists; the profile copy is
                // patched only if present, so screens that read UserInfo show the new number.
                SPUtils.getSPUtils().setAccount(phone);
                UserInfo userInfo = SPUtils.getSPUtils().getUserInfo();
                if (userInfo != null) {
                    userInfo.setPhone(phone);
                    SPUtils.getSPUtils().setUserInfo(userInfo);
                }
                ToastUtils.showShort("手机号修改成功");
                finish();
                break;
            case 10013:
                ToastUtils.showShort(objectBaseResult.getMessage());
                // Clears the token, then starts HomeActivity with CLEAR_TOP followed by
                // LoginActivity. This leaves login on top with home beneath it, and removes any
                // activities above an existing home.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            // Other codes leave the screen open so the user can retry.
            default:
                ToastUtils.showShort(objectBaseResult.getMessage());
                break;
        }
    }

    @Override
    public void updateGuardianPhoneError(String msg) {
        // Logged only; the user sees no message for a failed request.
        LogX.e(TAG, msg);
    }
}
