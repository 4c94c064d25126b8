/*
 * Launch screen that plays a three-image banner, then a static splash, then a permission check,
 * and finally routes onward. Reaching the third banner page queues SPLASH. SPLASH swaps in the
 * splash layout and queues CHECK_PERMISSION after 1.5 s, and either permission outcome queues
 * GO_HOME after 200 ms. GO_HOME opens Home, or, when the launch intent carries push extras, opens
 * a target page with Home beneath it. One Handler carries every step, and onDestroy drops any
 * pending messages.
 */
package com.lordenor.teachparent.ui.login.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.lordenor.lib_core.Base.MyBaseActivity;
import com.lordenor.lib_core.Utils.DisplayUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.Utils.PermissionsUtils;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.push.MyJPushReceiver;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.adapter.SplashBannerAdapter;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends MyBaseActivity {
    private Banner banner;
    private LinearLayout splashLl;

    /**
     * The delay is in milliseconds, because it is passed to sendEmptyMessageDelayed. The other
     * three constants are the message codes in msg.what.
     */
    private final int BANNER_DELAY = 1500;
    private final int GO_HOME = 0;
    private final int CHECK_PERMISSION = 1;
    private final int SPLASH = 2;

    /**
     * Read from the "jPush_type" extra with a default of 0, then compared against the
     * MyJPushReceiver constants in GO_HOME.
     */
    private int jPushType=0;

    /**
     * The Handler is created during construction, so its messages run on the main thread, where
     * the views can be touched. The callback returns false for every message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    if (jPushType == MyJPushReceiver.LINK) {
                        // 推送链接：打开网页
                        Intent webIntent = new Intent(SplashActivity.this, WebActivity.class);
                        webIntent.putExtra("web_type", WebActivity.NOTIFICATION);
                        // The page URL comes from the launch intent's "link" extra. The array
                        // order puts Home below the web page.
                        webIntent.putExtra("URL", getIntent().getStringExtra("link"));
                        Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                        startActivities(new Intent[]{homeIntent, webIntent});
                        finish();
                    } else if (jPushType == MyJPushReceiver.SPECIFY_PAGE) {
                        // 推送内容：按类型打开详情页
                        int type = getIntent().getIntExtra("type", 0);
                        int id = getIntent().getIntExtra("id", 0);
                        if (MyJPushReceiver.ARTICLE == type) {
                            Intent detailIntent = new Intent(SplashActivity.this, FindDetailActivity.class);
                            detailIntent.putExtra("articleId", id);
                            Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivities(new Intent[]{homeIntent, detailIntent});
                            finish();
                        } else if (MyJPushReceiver.ACTIVITY == type) {
                            Intent detailIntent = new Intent(SplashActivity.this, ActivityDetailActivity.class);
                            detailIntent.putExtra("id", id);
                            Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivities(new Intent[]{homeIntent, detailIntent});
                            finish();
                        } else if (MyJPushReceiver.ANSWER == type) {
                            // Answer pushes open the question list without passing an id.
                            Intent questionIntent = new Intent(SplashActivity.this, MyQuestionActivity.class);
                            Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivities(new Intent[]{homeIntent, questionIntent});
                            finish();
                        } else {
                            Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            finish();
                        }
                    } else {
                        Intent homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                        startActivity(homeIntent);
                        finish();
                    }
                    break;
                case CHECK_PERMISSION:
                    // finish() only schedules closing, so a non-root instance stops here instead
                    // of running the permission check and routing below.
                    if (!isTaskRoot()) {
                        finish();
                        break;
                    }
                    checkPermission();
                    break;
                case SPLASH:
                    // The banner is hidden and the splash layout shown before the permission check
                    // is scheduled 1.5 s later.
                    banner.setVisibility(View.GONE);
                    splashLl.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(CHECK_PERMISSION, BANNER_DELAY);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
    }

    private void initView() {
        banner = findViewById(R.id.splash_banner);
        banner.setVisibility(View.VISIBLE);
        splashLl = findViewById(R.id.splash_ll);
        splashLl.setVisibility(View.GONE);
        // The value is read here, before the banner starts, so it is set by the time GO_HOME runs.
        jPushType = getIntent().getIntExtra("jPush_type", 0);
        startBanner();
    }

    /**
     * Three drawables feed the banner, and indicator sizes are converted from dp to pixels for the
     * screen density.
     */
    private void startBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_splash_one);
        list.add(R.drawable.ic_splash_two);
        list.add(R.drawable.ic_splash_three);
        banner.addBannerLifecycleObserver(this).setAdapter(new SplashBannerAdapter(this, list), false)
                .setIndicator(new RectangleIndicator(this))
                .setIndicatorSpace(DisplayUtils.dp2px(this, 20))
                .setIndicatorNormalColor(Color.parseColor("#C6E2FF"))
                .setIndicatorSelectedColor(Color.parseColor("#3296FA"))
                .setIndicatorNormalWidth(DisplayUtils.dp2px(this, 8))
                .setIndicatorSelectedWidth(DisplayUtils.dp2px(this, 24))
                .setIndicatorRadius(DisplayUtils.dp2px(this, 4))
                .setIndicatorHeight(DisplayUtils.dp2px(this, 8))
                .isAutoLoop(true)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogX.d("SplashActivity","position:"+position);
                        // Position 2 is the third, last image. Auto-looping stops there, and any
                        // pending SPLASH is removed before a new one is sent. So if the user
                        // swipes away and back to page 2, the 1.5 s wait restarts instead of a
                        // second transition being queued.
                        if (position == 2) {
                            banner.stop();
                            banner.isAutoLoop(false);
                            handler.removeMessages(SPLASH);
                            handler.sendEmptyMessageDelayed(SPLASH, BANNER_DELAY);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).start();
    }

    // 权限检查
    public void checkPermission() {
        // Location, camera, storage and phone-state permissions are requested together in one
        // call.
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        PermissionsUtils.showSystemSetting = false;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
    }

    /**
     * Granted and denied both go to toHome, so routing never depends on the permission outcome.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            toHome();
        }

        @Override
        public void forbitPermissons() {
            toHome();
        }
    };

    private void toHome() {
        // After the 200 ms delay the GO_HOME branch in the handler performs the routing.
        handler.sendEmptyMessageDelayed(GO_HOME, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending message stops a queued SPLASH, CHECK_PERMISSION or GO_HOME from
        // running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionsUtils decide which permissionsResult callback to
        // fire.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
