package com.lordenor.lib_core.AppInfo;

/**
 * App-wide state.
 */
public class AppInfo {

    /**
     * Whether the device had a network at the last connectivity change.
     */
    public static boolean hasNet = true;
}
