/*
 * Drives the phone-number change screen through the UI helpers of AppTestBase. One test reaches
 * the screen from the profile's phone row, requests an SMS code, submits it, and then checks the
 * toast, the stored account and the profile row. The other test walks the checks in order, showing
 * the toast raised by each incomplete or refused submission and that a refused code leaves the
 * stored account unchanged.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.activity.ChangePhoneActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;

public class ChangePhoneTest extends AppTestBase {

    @Test
    public void theProfilesPhoneRowChangesThePhoneWithAnSmsCode() {
        loggedInAs("13900000001");
        ChangeInfoActivity info = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(info, R.id.nickname).equals("小雨妈妈"));
        click(info, R.id.phone_number_ll);
        ChangePhoneActivity phone = next(info, ChangePhoneActivity.class);
        type(phone, R.id.phone_et, "13955556666");
        click(phone, R.id.get_code);
        // The SMS code arrives asynchronously, so the test waits for it to be non-null before
        // typing it in.
        waitUntil(() -> backend.lastSmsCode() != null);
        type(phone, R.id.code_et, backend.lastSmsCode());
        click(phone, R.id.submit);
        waitUntil(phone::isFinishing);
        assertEquals("手机号修改成功", lastToast());
        assertEquals("13955556666", SPUtils.getSPUtils().getAccount());
        backTo(info);
        assertEquals("13955556666", text(info, R.id.phone_number));

        // Logging in under the new number and seeing the same nickname shows that the profile is
        // reachable under that number.
        loggedInAs("13955556666");
        ChangeInfoActivity again = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(again, R.id.nickname).equals("小雨妈妈"));
    }

    @Test
    public void thePhoneAndCodeAreCheckedAndTheServersRefusalsShown() {
        loggedInAs("13900000001");
        ChangePhoneActivity phone = launch(ChangePhoneActivity.class);
        click(phone, R.id.get_code);
        assertEquals("请输入手机号", lastToast());
        // Seven digits fail the local format check on submit, before any code is asked for.
        type(phone, R.id.phone_et, "1390000");
        click(phone, R.id.submit);
        assertEquals("手机号码不正确", lastToast());
        type(phone, R.id.phone_et, "13900000002");
        click(phone, R.id.get_code);
        waitUntil(() -> "该手机号已被绑定".equals(lastToast()));
        // The refusal for an already-bound number comes before sending, so no code is recorded.
        assertEquals(null, backend.lastSmsCode());

        type(phone, R.id.phone_et, "13955556666");
        click(phone, R.id.submit);
        assertEquals("请输入验证码", lastToast());
        type(phone, R.id.code_et, "000000");
        click(phone, R.id.submit);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // A wrong code keeps the screen open, and the stored account still holds the original
        // number.
        assertFalse(phone.isFinishing());
        assertEquals("13900000001", SPUtils.getSPUtils().getAccount());
    }
}
