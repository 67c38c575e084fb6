package com.config;

/**
 * Game settings sent to the script with the app options and the login report.
 */
public class GameConfig {
    /**
     * MainActivity forces this off in a release build.
     */
    public static boolean DEBUG = true;

    public static String DeviceKind = "phone";
    public static String DeviceType = "android";
    public static String Platform = "quick";
    public static String platformSign = "quick";//父渠道标识

    public static String ISBN = "";
    public static String GameWord = "";
    public static String TecAndNum = "";
    public static String Copyright = "";
    public static String Publisher = "";

    /**
     * Sent to the script as platformHost in the app options; MainActivityTest expects this exact
     * value.
     */
    public static String ServerHost = "https://test-platform.example";
    public static String Version = "1.0.0";
}
