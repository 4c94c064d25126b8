package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.HomeFragment;
import com.lordenor.teachparent.ui.login.activity.SplashActivity;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppTestBase {

    @Test
    public void launcherRunsSlidesSplashPermissionsThenHomeWithItsThreeTabs() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher);

        Banner banner = splash.findViewById(R.id.splash_banner);
        assertEquals(3, banner.getRealCount());
        assertEquals(View.VISIBLE, banner.getVisibility());

        idleFor(12000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ll).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(request.requestedPermissions.length > 0);

        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idleFor(300);

        HomeActivity home = next(splash, HomeActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
        click(home, R.id.qa_ll);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(QAFragment.class.getName()).isVisible());
        click(home, R.id.my_ll);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
    }
}
