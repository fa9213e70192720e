/*
 * Answers platform-type tests and reads the notice's settings from manifest meta-data. The
 * activity-level getters all go through config, which loads the calling activity's meta-data once
 * into the static cache and then returns that same bundle for every later call, whichever activity
 * is passed, until cache is set back to null. Application-level reads through appMetaData query
 * the package manager on each call. Missing meta-data, or a lookup that fails, yields an empty
 * bundle, so getters fall back to null or to their stated defaults rather than throwing.
 */
package com.sdj.sdy.sa;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The platform type, and the notice's configuration that the manifest gives: the activity's
 * own meta-data, and meta-data of the application.
 */
public class SystemInfo {
    private static final String KEY_TITLE = "notice.title";
    private static final String KEY_CONTENT = "notice.content";
    private static final String KEY_POSITIVE_TEXT = "notice.positive_text";
    private static final String KEY_NEGATIVE_TEXT = "notice.negative_text";
    private static final String KEY_ICON_NAME = "notice.icon_name";
    private static final String KEY_CANCELABLE = "notice.cancelable";
    private static final String KEY_REPORTABLE = "notice.reportable";
    private static final String KEY_ENABLED = "notice.enabled";
    private static final String KEY_ANALYTICS = "notice.analytics";
    private static final String KEY_FLAG = "notice.flag";

    /** The activity's meta-data, read once. */
    public static Bundle cache;

    /**
     * Each isTypeN is true only for exactly N; a platform type outside 1 to 9 makes all nine
     * false.
     */
    public static boolean isType1(int platformType) {
        return platformType == 1;
    }

    public static boolean isType2(int platformType) {
        return platformType == 2;
    }

    public static boolean isType3(int platformType) {
        return platformType == 3;
    }

    public static boolean isType4(int platformType) {
        return platformType == 4;
    }

    public static boolean isType5(int platformType) {
        return platformType == 5;
    }

    public static boolean isType6(int platformType) {
        return platformType == 6;
    }

    public static boolean isType7(int platformType) {
        return platformType == 7;
    }

    public static boolean isType8(int platformType) {
        return platformType == 8;
    }

    public static boolean isType9(int platformType) {
        return platformType == 9;
    }

    /**
     * The title key alone marks the activity as configured; content and button texts may still be
     * absent, and their getters then return null.
     */
    public static boolean isActivityReady(Activity activity) {
        return config(activity).containsKey(KEY_TITLE);
    }

    public static String getTitle(Activity activity) {
        return config(activity).getString(KEY_TITLE);
    }

    public static String getContent(Activity activity) {
        return config(activity).getString(KEY_CONTENT);
    }

    public static String getPositiveText(Activity activity) {
        return config(activity).getString(KEY_POSITIVE_TEXT);
    }

    public static String getNegativeText(Activity activity) {
        return config(activity).getString(KEY_NEGATIVE_TEXT);
    }

    public static String getIconName(Activity activity) {
        return config(activity).getString(KEY_ICON_NAME);
    }

    /**
     * Defaults when a key is absent: cancelable false, reportable true, enabled true, analytics
     * false. A key given as a string rather than a boolean value also yields the default, as
     * Bundle does on a type mismatch.
     */
    public static boolean isCancelable(Activity activity) {
        return config(activity).getBoolean(KEY_CANCELABLE, false);
    }

    public static boolean isReportable(Activity activity) {
        return config(activity).getBoolean(KEY_REPORTABLE, true);
    }

    public static boolean isEnabled(Activity activity) {
        return config(activity).getBoolean(KEY_ENABLED, true);
    }

    public static boolean isAnalytics(Activity activity) {
        return config(activity).getBoolean(KEY_ANALYTICS, false);
    }

    /**
     * Reads application meta-data, not the activity's, and returns fallback when the name is
     * absent.
     */
    public static String findPackage(Activity activity, String name, String fallback) {
        return appMetaData(activity).getString(name, fallback);
    }

    /**
     * Returns the application's label text, which loadLabel replaces with the package name when
     * the application has none.
     */
    public static String getPrefix(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean hasFlag(Context context) {
        return appMetaData(context).getBoolean(KEY_FLAG, false);
    }

    private static Bundle config(Activity activity) {
        if (cache == null) {
            try {
                Bundle metaData = activity.getPackageManager()
                        .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).metaData;
                cache = metaData == null ? new Bundle() : metaData;
            } catch (PackageManager.NameNotFoundException e) {
                cache = new Bundle();
            }
        }
        return cache;
    }

    private static Bundle appMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
