/*
 * Shows an alert dialog notice on an activity, but only when the caller enables it and the
 * activity's class has been registered as alive through setActivityAlive. A key and value set with
 * setRzInfo are appended to every later message while both are non-empty.
 */
package com.recy.sloit;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the notice dialog on an activity that is alive.
 */
public class BBNoticeUtil {
    private static final String TAG = "BBNoticeUtil";
    /**
     * Keyed by class name, so all instances of one activity class share an entry, and marking any
     * of them not alive removes it.
     */
    private static final Set<String> aliveActivities = new HashSet<>();
    private static String rzInfoKey;
    private static String rzInfoValue;

    public static void setRzInfo(String key, String value) {
        rzInfoKey = key;
        rzInfoValue = value;
    }

    public static void setActivityAlive(String activityName, boolean alive) {
        if (alive) {
            aliveActivities.add(activityName);
        } else {
            aliveActivities.remove(activityName);
        }
    }

    public static void showDialog(Activity activity, String title, String message, String btnText,
                                  boolean cancelable, boolean reportable, String reportText,
                                  boolean enabled, String iconName, boolean analytics) {
        if (!enabled || !aliveActivities.contains(activity.getClass().getName())) {
            return;
        }
        // For key Licence and value A-1, the message Hello becomes Hello, a newline, then Licence:
        // A-1.
        if (!TextUtils.isEmpty(rzInfoKey) && !TextUtils.isEmpty(rzInfoValue)) {
            message = message + "\n" + rzInfoKey + ": " + rzInfoValue;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnText, null)
                .setCancelable(cancelable);
        if (reportable) {
            builder.setNegativeButton(reportText, null);
        }
        // getIdentifier gives 0 for a name with no drawable, so an unknown icon name leaves the
        // dialog without an icon instead of failing.
        int icon = TextUtils.isEmpty(iconName) ? 0
                : activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
        if (icon != 0) {
            builder.setIcon(icon);
        }
        builder.show();
        if (analytics) {
            Log.i(TAG, "notice shown on " + activity.getClass().getName());
        }
    }
}
