/*
 * Covers app start: the launcher's splash with its slides and permission request, the first-visit
 * agreement dialog on HomeActivity, leaving the app when it is refused, and the chosen tab
 * surviving recreation. Tests launch activities with Robolectric, move the main looper forward by
 * fixed times with idleFor, and find each tab's fragment by its class name used as tag. Whether
 * the agreement was accepted is kept in SPUtils, so a test that must get past the dialog sets that
 * flag first. The agreement helper asserts the dialog is showing before returning it.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.HomeFragment;
import com.lordenor.teachparent.ui.login.activity.SplashActivity;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.lordenor.teachparent.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.security.Permission;

public class StartTest extends AppTestBase {

    @Test
    public void launcherRunsSlidesSplashPermissionsThenHomeWithItsThreeTabs() {
        // The package's launcher entry must resolve to SplashActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher);

        Banner banner = splash.findViewById(R.id.splash_banner);
        assertEquals(3, banner.getRealCount());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // After 12 seconds the splash layout is visible and a permission request has been made.
        idleFor(12000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ll).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(request.requestedPermissions.length > 0);

        // Every permission is refused, yet home still opens, so a refusal does not block start.
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idleFor(300);

        HomeActivity home = next(splash, HomeActivity.class);
        // Each tab's fragment is found by its class name as tag and must be visible once its
        // button is pressed.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
        click(home, R.id.qa_ll);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(QAFragment.class.getName()).isVisible());
        // Logged out, the tab's bulletin stays empty; with the window shown, as on a device (Robolectric
        // leaves it GONE, which holds the marquee still), the app must outlive its flip interval.
        home.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idleFor(4000);
        click(home, R.id.my_ll);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
    }

    @Test
    public void firstHomeVisitAsksForTheAgreementOnceAndLinksToIt() {
        HomeActivity home = launch(HomeActivity.class);
        View dialog = agreement(home).requireView();

        TextView content = dialog.findViewById(R.id.agreement_tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The agreement text has exactly one link. It opens WebActivity with web_type 3, which
        // titles the page 用户协议 and loads IPConfig.PROTOCOL.
        links[0].onClick(content);
        Intent read = nextIntent(WebActivity.class);
        assertEquals(3, read.getIntExtra("web_type", -1));
        WebActivity page = launch(WebActivity.class, read);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(IPConfig.PROTOCOL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        click(dialog.findViewById(R.id.agreement_tv_sure));
        // Accepting removes the dialog and stores the flag, so a second HomeActivity shows no
        // dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("agreement"));
        assertTrue(SPUtils.getSPUtils().getAgreementStatus());
        assertNull(launch(HomeActivity.class).getSupportFragmentManager().findFragmentByTag("agreement"));
    }

    @Test
    public void refusingTheAgreementEndsTheApp() {
        View refuse = agreement(launch(HomeActivity.class)).requireView().findViewById(R.id.agreement_tv_cancle);
        // Starts at -1, so reading 0 afterwards proves System.exit(0) was called.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // The temporary manager turns System.exit into a SecurityException and allows every other
        // permission check, including putting the previous manager back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            refuse.performClick();
        } catch (SecurityException expected) {
            // System.exit was stopped here so that the test run goes on.
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        // After refusing, the agreement is not recorded as accepted.
        assertFalse(SPUtils.getSPUtils().getAgreementStatus());
    }

    @Test
    public void theChosenTabSurvivesRecreation() {
        // Accepted up front, so no agreement dialog covers the tabs.
        SPUtils.getSPUtils().setAgreementStatus(true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        click(controller.get(), R.id.my_ll);
        controller.recreate();
        // Idling lets the recreated activity finish its pending work, including restoring its
        // fragments, before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // After recreate, controller.get() returns the new activity instance.
        HomeActivity home = controller.get();
        FragmentManager fragments = home.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag(MyFragment.class.getName()).isVisible());
        assertFalse(fragments.findFragmentByTag(HomeFragment.class.getName()).isVisible());
        // Switching back to Home shows that the restored fragments are the ones the tab buttons
        // control.
        click(home, R.id.home_ll);
        assertTrue(fragments.findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertFalse(fragments.findFragmentByTag(MyFragment.class.getName()).isVisible());
    }

    private static DialogFragment agreement(HomeActivity home) {
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("agreement");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }
}
