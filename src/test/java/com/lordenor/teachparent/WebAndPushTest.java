/*
 * Drives the app to its web pages and fakes taps on JPush notifications by sending the
 * notification-opened broadcast, then checks which activity intents the app starts and with what
 * extras. Whether the app counts as running is set by writing the ActivityManager's task list
 * through appTask; tests that never call it expect a tap to start SplashActivity with a jPush_type
 * extra, and afterSplash grants the splash's permission request before reading the page it routes
 * to. Most routed pushes are followed by a Home intent carrying NEW_TASK and CLEAR_TOP, checked by
 * assertNewTaskHome.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.SplashActivity;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class WebAndPushTest extends AppTestBase {

    private static final String LINK = "https://media.example/push/1.html";

    @Test
    public void webPagesTheAppOpensShowTheirTitleAndAddress() {
        loggedInAs("13900000001");
        SPUtils.getSPUtils().setPerfectInfo(true);
        HomeActivity home = home();
        click(home, R.id.my_ll);
        click(home, R.id.contact_us_ll);
        // The contact page's intent is launched by hand so its URL extra can be compared with what
        // the WebView loaded.
        Intent contact = nextIntent(WebActivity.class);
        WebActivity page = launch(WebActivity.class, contact);
        assertEquals("联系我们", title(page));
        assertEquals(contact.getStringExtra("URL"), shadowOf(webView(page)).getLastLoadedUrl());

        click(home, R.id.protocol);
        page = next(home, WebActivity.class);
        assertEquals("用户协议", title(page));
        assertEquals(IPConfig.PROTOCOL, shadowOf(webView(page)).getLastLoadedUrl());

        click(home, R.id.qa_ll);
        click(home, R.id.special_service_ll);
        Intent service = nextIntent(WebActivity.class);
        page = launch(WebActivity.class, service);
        assertEquals("特色服务", title(page));
        // The special-service page loads HTML through loadDataWithBaseURL, with the URL as an
        // image source, instead of loading the URL directly.
        assertTrue(shadowOf(webView(page)).getLastLoadDataWithBaseURL().data.contains("<img src=\"" + service.getStringExtra("URL") + "\""));
    }

    @Test
    public void aPushLinkOpensAsAWebPageOverHomeWhileTheAppRuns() {
        home();
        // With the app's own package on top, a tap counts as arriving while the app is in front.
        appTask(app.getPackageName());
        tap("{\"link\":\"" + LINK + "\"}");
        WebActivity page = launch(WebActivity.class, nextIntent(WebActivity.class));
        assertNewTaskHome();
        assertEquals(View.GONE, page.findViewById(R.id.web_title).getVisibility());
        assertEquals(LINK, shadowOf(webView(page)).getLastLoadedUrl());

        // An empty link still opens the web page, which shows a toast and loads nothing.
        tap("{\"link\":\"\"}");
        page = launch(WebActivity.class, nextIntent(WebActivity.class));
        assertNewTaskHome();
        assertEquals("地址错误", lastToast());
        assertNull(shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void pushTypesOpenTheirPageOverHomeAndAnEmptyPushBringsTheAppForward() {
        home();
        appTask(app.getPackageName());
        tap("{\"type\":\"2\",\"id\":\"1\"}");
        assertEquals(1, nextIntent(FindDetailActivity.class).getIntExtra("articleId", -1));
        assertNewTaskHome();
        tap("{\"type\":\"2\",\"id\":\"3\",\"title\":\"How to link school and home\"}");
        assertEquals(3, nextIntent(FindDetailActivity.class).getIntExtra("articleId", -1));
        assertNewTaskHome();
        tap("{\"type\":\"1\",\"id\":\"2\"}");
        assertEquals(2, nextIntent(ActivityDetailActivity.class).getIntExtra("id", -1));
        assertNewTaskHome();
        tap("{\"type\":\"3\",\"id\":\"1\"}");
        nextIntent(MyQuestionActivity.class);
        assertNewTaskHome();
        // An unknown type such as 9 only brings Home forward; no other activity follows.
        tap("{\"type\":\"9\",\"id\":\"1\"}");
        assertNewTaskHome();
        assertNull(shadowOf(app).getNextStartedActivity());

        // An empty JSON object with the app on top starts nothing at all.
        tap("{}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // With another package on top, an empty extra and a push with only a title both bring Home
        // forward.
        appTask("com.other.app");
        tap("");
        assertNewTaskHome();
        tap("{\"title\":\"Open day\"}");
        assertNewTaskHome();
    }

    @Test
    public void aPushTappedWhileTheAppIsNotRunningStartsItAndSplashRoutesIt() {
        // No task was set, so the app counts as not running and the tap goes through Splash; a
        // link push carries jPush_type 1 and the opened page gets web_type 5.
        tap("{\"link\":\"" + LINK + "\"}");
        Intent launcher = nextIntent(SplashActivity.class);
        assertEquals(1, launcher.getIntExtra("jPush_type", 0));
        Intent web = afterSplash(launcher, WebActivity.class);
        assertEquals(5, web.getIntExtra("web_type", -1));
        assertEquals(LINK, web.getStringExtra("URL"));

        assertEquals(7, pushedWhileClosed(2, FindDetailActivity.class).getIntExtra("articleId", -1));
        assertEquals(7, pushedWhileClosed(1, ActivityDetailActivity.class).getIntExtra("id", -1));
        pushedWhileClosed(3, MyQuestionActivity.class);
    }

    /**
     * Pushes with a type carry jPush_type 2 on the launcher intent, and the id 7 must reach the
     * opened page's extra.
     */
    private Intent pushedWhileClosed(int type, Class<? extends Activity> page) {
        tap("{\"type\":\"" + type + "\",\"id\":\"7\"}");
        Intent launcher = nextIntent(SplashActivity.class);
        assertEquals(2, launcher.getIntExtra("jPush_type", 0));
        return afterSplash(launcher, page);
    }

    /** Runs the splash of a launcher intent (permissions granted); returns the page it opened over Home. */
    private Intent afterSplash(Intent launcher, Class<? extends Activity> page) {
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // Idles long enough for the splash to reach its permission request, since the next line
        // reads that request.
        idleFor(12000);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // One grant result per requested permission, so the arrays match in length.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idleFor(300);
        // The routed page's intent is read before Home's.
        Intent opened = nextIntent(page);
        nextIntent(HomeActivity.class);
        return opened;
    }

    /** JPush's broadcast when the user taps a notification carrying these extras. */
    private void tap(String extra) {
        // The package name is added both as category and as target package, so the broadcast
        // reaches the app's own receivers.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(opened);
        // Runs the main looper so the receiver handles the broadcast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A task of the app is running, with an activity of this package on top. */
    private void appTask(String topPackage) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Home is the task's base activity; the top activity's class name is only built from the
        // given package.
        task.baseActivity = new ComponentName(app, HomeActivity.class);
        task.topActivity = new ComponentName(topPackage, topPackage + ".Top");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void assertNewTaskHome() {
        int flags = nextIntent(HomeActivity.class).getFlags();
        // Only the two flags are masked in, so any other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private static String title(WebActivity page) {
        return ((TextView) page.findViewById(R.id.title)).getText().toString();
    }

    private static WebView webView(WebActivity page) {
        return page.findViewById(R.id.webView);
    }
}
