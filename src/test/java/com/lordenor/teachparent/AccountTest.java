/*
 * Drives the account screens through the My tab of Home under Robolectric with the AppTestBase
 * helpers: logging out from Settings behind a confirm popup, refusing to log out with no account,
 * and the About screen's version and agreement link. Logout is checked on both sides, the saved
 * token and account and the Home screen it returns to.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.HomeFragment;
import com.lordenor.teachparent.ui.my.activity.AboutActivity;
import com.lordenor.teachparent.ui.my.activity.SettingsActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class AccountTest extends AppTestBase {

    @Test
    public void settingsLogsOutAfterTheConfirmPopupAndHomeShows() {
        loggedInAs("13900000001");
        HomeActivity home = home();
        click(home, R.id.my_ll);
        click(home, R.id.setting_ll);
        // The started intent is kept, not only launched, because result() later needs the same
        // request to hand Settings' result back to Home.
        Intent request = nextIntent(SettingsActivity.class);
        SettingsActivity settings = launch(SettingsActivity.class, request);

        click(settings, R.id.exit_ll);
        View confirm = popup();
        assertEquals("确认退出当前登录状态吗？", ((TextView) confirm.findViewById(R.id.info)).getText().toString());
        // Confirming must finish Settings and leave both the token and the account saved as empty
        // strings.
        click(confirm.findViewById(R.id.confirm));
        assertTrue(settings.isFinishing());
        assertEquals("", SPUtils.getSPUtils().getToken());
        assertEquals("", SPUtils.getSPUtils().getAccount());

        // Home first receives Settings' result, then goes through pause, stop, restart, start and
        // resume, as on a real return.
        result(home, request, settings);
        backTo(home);
        // Exactly one HomeFragment may exist, and it must be the only visible fragment, with its
        // login_sl panel shown.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        List<Fragment> shown = home.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
        assertEquals(View.VISIBLE, shown.get(0).requireView().findViewById(R.id.login_sl).getVisibility());
    }

    @Test
    public void logOutWithoutAnAccountOnlySaysSo() {
        // No account is saved first, so the exit tap must only show the toast: no popup appears
        // and Settings stays open.
        SettingsActivity settings = launch(SettingsActivity.class);
        click(settings, R.id.exit_ll);
        assertEquals("当前处于未登录状态", lastToast());
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionNameAndOpensTheAgreement() throws Exception {
        HomeActivity home = home();
        click(home, R.id.my_ll);
        click(home, R.id.about_us_ll);
        AboutActivity about = next(home, AboutActivity.class);
        // The expected version name is read from the package manager, so the check follows
        // whatever the build sets.
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(versionName, ((TextView) about.findViewById(R.id.version_code)).getText().toString());

        click(about, R.id.about_protocol);
        Intent agreement = nextIntent(WebActivity.class);
        // The agreement opens WebActivity with web_type 3 and IPConfig.PROTOCOL as its URL extra.
        assertEquals(3, agreement.getIntExtra("web_type", -1));
        assertEquals(IPConfig.PROTOCOL, agreement.getStringExtra("URL"));
    }
}
