/*
 * Settings screen with a back button and a log-out row. Tapping log-out while no token is stored
 * only shows a "not logged in" toast; otherwise a full-screen confirmation popup opens. Confirming
 * clears the stored token and account, returns result 106 with goHome set to true, and finishes.
 * Cancelling only dismisses the popup.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.utils.SPUtils;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    /**
     * Built on first use and reused afterwards, so its layout is inflated and its button listeners
     * are registered only once.
     */
    private PopupWindow exitWin;

    @Override
    public void setUpDagger() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        title.setText("设置");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.exit_ll,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exit_ll://退出
                // A null or empty token counts as logged out, which is also the state the confirm
                // button leaves behind.
                if (TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    ToastUtils.showShort("当前处于未登录状态");
                    return;
                }
                showExitWin();
                break;
        }
    }

    private void showExitWin() {
        if (exitWin == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.perfect_info_win, null, false);
            // Match-parent width and height with a transparent background make the popup cover the
            // whole window.
            exitWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            exitWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitWin.setFocusable(false);
            exitWin.setTouchable(true);
            TextView info = view.findViewById(R.id.info);
            info.setText("确认退出当前登录状态吗？");
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitWin != null) {
                        exitWin.dismiss();
                    }
                }
            });
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the activity finishes, so it is not left
                    // attached to a closing window.
                    if (exitWin != null) {
                        exitWin.dismiss();
                    }
                    // Both values are set to empty strings, which the exit check above treats as
                    // logged out.
                    SPUtils.getSPUtils().setToken("");
                    SPUtils.getSPUtils().setAccount("");
                    goHome();
                }
            });
        }
        // Anchored to the first child of the content frame and centred with zero offsets; the
        // anchor only has to supply the window to show in.
        exitWin.showAtLocation(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }
    private void goHome() {
        Intent intent = new Intent();
        // This result code and extra are all the screen returns to the activity that started it
        // for a result.
        intent.putExtra("goHome", true);
        setResult(106, intent);
        finish();
    }
}
