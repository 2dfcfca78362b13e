/*
 * Holds mutable static version details: code, name, millisecond time, vid.
 */
package gu.android;

public final class AppVersion {
    public static int versionCode = 126;
    public static String versionName = "1.2.6";
    public static long time = 1787543241581L;//ms
    public static String vid = "54";
}
