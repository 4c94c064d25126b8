/*
 * Collects a feedback text and a contact phone number, checks them, and sends them as a
 * FeedbackBean through the injected presenter. setUpDagger supplies the presenter. Its reply comes
 * back through addOpinionPageSuccess or addOpinionPageError. A 20000 reply swaps the edit form for
 * a confirmation panel and sets addSuccess. Both ways out put that flag into the result intent, so
 * the screen that opened this one can decide whether to reload.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerFeedbackComponent;
import com.lordenor.teachparent.di.modules.FeedbackModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.contract.FeedbackContract;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;
import com.lordenor.teachparent.ui.my.presenter.FeedbackPresenter;
import com.lordenor.teachparent.utils.DateUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.UtilsTools;

/**
 * 提交意见反馈
 */

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.FeedbackIView, View.OnClickListener {

    @BindView(R.id.feedback_content)
    EditText contentEt;
    @BindView(R.id.contract)
    EditText contractEt;
    @BindView(R.id.content_count)
    TextView contentCount;
    @BindView(R.id.feedback_ok_ll)
    LinearLayout feedbackOkLl;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Becomes true only after a 20000 reply and is never set back here. Leaving after a good
     * submit therefore always reports true, through setBackResult.
     */
    private boolean addSuccess = false;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title.setText("意见反馈");
    }

    /**
     * Back stores the result before finishing, so the caller sees addSuccess. Submit sends only
     * when checkInfo passes. The bean gets the untrimmed content, the current time from DateUtils,
     * an empty string in its third slot and the trimmed contact.
     */
    @OnClick({R.id.back, R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                setBackResult();
                this.finish();
                break;
            case R.id.submit:
                if (checkInfo()){
                    Presenter.addOpinionPage(new FeedbackBean(contentEt.getText().toString(), DateUtils.getTime(), "", contractEt.getText().toString().trim()));
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setUpDagger() {
        DaggerFeedbackComponent.builder()
                .feedbackModules(new FeedbackModules(this))
                .build().Inject(this);
    }

    @Override
    public void initListener() {
        // Keeps the counter in step with the content; for example, 12 typed characters show
        // "12/300". When the content length is exactly 300, the soft keyboard is hidden.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    contentCount.setText(s.length() + "/300");
                } else {
                    contentCount.setText("0/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contentEt.length() == 300) {
                    // 隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
                }
            }
        });
        // Hides the keyboard when the contact field holds exactly 11 characters. This is only a
        // convenience; checkInfo does the real check at submit time.
        contractEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contractEt.length() == 11) {
                    // 隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: empty contact, then a
     * contact that UtilsTools.isMobileNO rejects after trimming, then empty content. The emptiness
     * test on the contact is untrimmed, so a contact of only spaces passes it and then fails the
     * mobile check.
     */
    private boolean checkInfo(){
        if (contractEt.getText() == null || TextUtils.isEmpty(contractEt.getText().toString())){
            ToastUtils.showShort("请输入您的联系电话");
            return false;
        }else if (!UtilsTools.isMobileNO(contractEt.getText().toString().trim())){
            ToastUtils.showShort("请输入正确的联系电话");
            return false;
        }else if (TextUtils.isEmpty(contentEt.getText())){
            ToastUtils.showShort("请详细的描述您遇到的问题或意见");
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void addOpinionPageSuccess(ObjectBaseResult objectBaseResult) {
        switch (objectBaseResult.getCode()){
            // The form and the submit button are hidden, so the same text cannot be sent twice
            // from this view.
            case 20000:
                editLl.setVisibility(View.GONE);
                feedbackOkLl.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                addSuccess = true;
                break;
            // The server message is shown and the stored token is cleared. HomeActivity is started
            // with FLAG_ACTIVITY_CLEAR_TOP and LoginActivity above it, then this screen finishes.
            case 10013:
                ToastUtils.showShort(objectBaseResult.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent1=new Intent(this, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent1, new Intent(this, LoginActivity.class)});
                finish();
                break;
            // Any other code only shows the server message and leaves the form open for another
            // try.
            default:
                ToastUtils.showShort(objectBaseResult.getMessage());
                break;
        }
    }

    /**
     * A failed request is only logged. The form stays filled, so the user can press submit again.
     */
    @Override
    public void addOpinionPageError(String message) {
        LogX.e(TAG, message);
    }


    /**
     * The result is set before super.onBackPressed, which finishes the activity, so that the
     * caller receives it.
     */
    @Override
    public void onBackPressed() {
        setBackResult();
        super.onBackPressed();
    }

    /**
     * Result code 105 is the same number FeedbackListActivity uses as its request code. That
     * screen reads only the addSuccess extra and does not check the result code.
     */
    private void setBackResult(){
        Intent intent = new Intent();
        intent.putExtra("addSuccess", addSuccess);
        FeedbackActivity.this.setResult(105, intent);
    }
}
