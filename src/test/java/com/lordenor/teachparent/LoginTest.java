package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void homeLoginBarLogsInWithSmsCodeAndAFirstLoginOpensPerfectInfo() {
        HomeActivity home = home();
        click(home.findViewById(R.id.login));
        LoginActivity login = next(home, LoginActivity.class);

        type(login, R.id.phone_et, "13912345678");
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        click(login, R.id.get_code);
        waitUntil(() -> backend.lastSmsCode() != null);

        type(login, R.id.code_et, backend.lastSmsCode());
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);

        assertTrue(SPUtils.getSPUtils().getToken().length() > 0);
        assertEquals("13912345678", SPUtils.getSPUtils().getAccount());
        nextIntent(PerfectInfoActivity.class);
    }

    @Test
    public void phoneAndAgreementAreCheckedBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.get_code);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.phone_et, "12345");
        click(login, R.id.get_code);
        assertEquals("手机号码不正确", lastToast());
        type(login, R.id.phone_et, "13912345678");
        click(login, R.id.get_code);
        assertEquals("请同意《用户服务协议与隐私政策》", lastToast());
        assertEquals(null, backend.lastSmsCode());
    }
}
