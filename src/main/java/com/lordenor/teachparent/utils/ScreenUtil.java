/*
 * Measures the screen and estimates the height of the on-screen navigation bar.
 * getVirtualKeyHeight first reads a global setting whose name depends on the device brand; when
 * that setting is nonzero it reports 0. Otherwise it subtracts the usable display height from the
 * full physical height. The one instance holds the application context, not the context it was
 * given.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {

    private Context context;
    public static ScreenUtil screenUtilInstance;

    private ScreenUtil(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore
     * their context argument.
     */
    public synchronized static ScreenUtil getScreenUtilInstance(Context context) {
        if (screenUtilInstance == null) {
            screenUtilInstance = new ScreenUtil(context.getApplicationContext());
        }
        return screenUtilInstance;
    }

    public int getVirtualKeyHeight() {
        // A missing setting reads as 0, which leads to the subtraction branch.
        int show_navi = Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0);
        if (show_navi != 0) {
            //navigation bar is not validate
            return 0;
        } else {
            //navigation bar is valiate
            int H = getRawScreenSize(context)[1];
            int h = getScreenSize(context)[1];
            // For example, a raw height of 2340 and a usable height of 2208 give 132 pixels.
            return (H - h);
        }
    }


    /**
     * Maps a few brands to their own setting names, and an empty or unlisted brand uses the
     * default name.
     */
    private String getDeviceInfo() {
        String brand = android.os.Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }

        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    /**
     * Starts from the usable metrics and replaces them with the full physical size through
     * reflection where the API level has a method for it.
     */
    public static int[] getRawScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // On API 14 to 16 the raw width and height getters are called by reflection, and any
        // failure keeps the metrics values.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                width = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                height = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception e) {
            }
        }

        // On API 17 and above getRealSize fills a Point, and a failure again keeps the earlier
        // values.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
            }
        }
        return new int[]{width, height};
    }

    /**
     * Returns the metrics size without system-bar areas, which getVirtualKeyHeight subtracts from
     * the raw size.
     */
    public static int[] getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        return new int[]{width, height};
    }
}
