package com.lordenor.lib_core.webhost;

/**
 * The backend hosts. They come from Java system properties, so that a run points the app at the
 * backend it uses: teachparent.host (the test host, default http://localhost:8080/),
 * teachparent.releaseHost, teachparent.cfnHost, teachparent.yzHost (default: the test host) and
 * teachparent.release (true to use the release host).
 */
public class IPConfig {

    public static boolean release = Boolean.getBoolean("teachparent.release");

    public static String test = System.getProperty("teachparent.host", "http://localhost:8080/");
    public static String releaseHost = System.getProperty("teachparent.releaseHost", test);
    public static String cfnHost = System.getProperty("teachparent.cfnHost", test);
    public static String yzHost = System.getProperty("teachparent.yzHost", test);

    /**
     * The host requests go to while release is false; the login screen's host dialog changes it.
     */
    public static String testHost = test;

    /**
     * The user agreement page, on the test and on the release host.
     */
    public static String PROTOCOL = test + "protocol.html";
    public static String PROTOCOL_RELEASE = releaseHost + "protocol.html";
}
