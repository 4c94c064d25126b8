/*
 * Tests SMS-code login: the input checks on the login screen, the resend countdown, what a login
 * saves, and how an expired token sends the user back to login. A test fills the fields with type,
 * ticks the agreement box and asks for a code. It reads the code back from the stub backend
 * through lastSmsCode before submitting it. After a login, SPUtils holds the token, account and
 * profile flags, and the push alias and tags are checked in Robolectric's log. logIn repeats the
 * flow for a given phone, so one test can log in two accounts in turn.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LoginTest extends AppTestBase {

    @Test
    public void homeLoginBarLogsInWithSmsCodeAndAFirstLoginOpensPerfectInfo() {
        HomeActivity home = home();
        click(home.findViewById(R.id.login));
        LoginActivity login = next(home, LoginActivity.class);

        type(login, R.id.phone_et, "13912345678");
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        click(login, R.id.get_code);
        // The wait ends once the backend has issued a code, that is, once the request has reached
        // it.
        waitUntil(() -> backend.lastSmsCode() != null);
        TextView countdown = login.findViewById(R.id.get_code);
        // The send button turns into a 60-second countdown that cannot be clicked.
        assertEquals("重新发送 (60s)", countdown.getText().toString());
        assertFalse(countdown.isClickable());
        // 61 seconds of looper time carry the countdown past zero, bringing back the plain label
        // and the click.
        idleFor(61000);
        assertEquals("重新发送", countdown.getText().toString());
        assertTrue(countdown.isClickable());

        type(login, R.id.code_et, backend.lastSmsCode());
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);

        assertTrue(SPUtils.getSPUtils().getToken().length() > 0);
        assertEquals("13912345678", SPUtils.getSPUtils().getAccount());
        String id = String.valueOf(profile().getId());
        // Push registration shows only in the log lines for the JPushInterface tag, both carrying
        // the profile id: the alias as the id and the tags as a one-item list.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.equals("setAlias #1: " + id)));
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.equals("setTags #1: [" + id + "]")));
        // A first login for this new phone ends on the profile-completion screen.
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
        // None of the three refusals reached the backend, so no code was ever issued.
        assertEquals(null, backend.lastSmsCode());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNothingIsSaved() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone_et, "13900000001");
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        click(login, R.id.login_bt);
        assertEquals("请输入验证码", lastToast());
        type(login, R.id.code_et, "000000");
        click(login, R.id.login_bt);
        // The wrong code is refused by the server, so the toast comes later and is awaited.
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getSPUtils().getToken());
    }

    @Test
    public void onlyAFullProfileWithAGenderCountsAsComplete() throws Exception {
        withData(data -> {
            // The copy keeps every field of the first user except gender, and gets its own id and
            // phone.
            JsonObject noGender = data.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
            noGender.addProperty("id", 3);
            noGender.addProperty("phone", "13900000003");
            noGender.remove("gender");
            data.getAsJsonArray("users").add(noGender);
        });
        logIn("13900000001");
        // The full seeded profile counts as complete, and its school name is saved.
        assertTrue(SPUtils.getSPUtils().getPerfectInfo());
        assertEquals("玄武实验小学", SPUtils.getSPUtils().getSchoolName());

        logIn("13900000003");
        // Without a gender the profile is not complete, yet the account is still saved.
        assertFalse(SPUtils.getSPUtils().getPerfectInfo());
        assertEquals("13900000003", SPUtils.getSPUtils().getAccount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenClearsItAndOpensLoginOverHome() {
        SPUtils.getSPUtils().setToken("expired");
        SPUtils.getSPUtils().setPerfectInfo(true);
        HomeActivity home = home();
        // The click makes a request with the expired token, and its rejection finishes the home
        // screen.
        click(home, R.id.qa_ll);
        waitUntil(home::isFinishing);

        assertEquals("", SPUtils.getSPUtils().getToken());
        assertEquals("登录已失效，请重新登录", lastToast());
        // The newest start comes first: Login, then the Home beneath it.
        nextIntent(LoginActivity.class);
        assertTrue((nextIntent(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private void logIn(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone_et, phone);
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        // The earlier code is kept so that the wait below needs a new code and cannot end at once
        // on the old one.
        String earlier = backend.lastSmsCode();
        click(login, R.id.get_code);
        waitUntil(() -> backend.lastSmsCode() != null && !backend.lastSmsCode().equals(earlier));
        type(login, R.id.code_et, backend.lastSmsCode());
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);
    }
}
