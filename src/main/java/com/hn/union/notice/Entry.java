/*
 * Adds a notice dialog to a host SDK through its entry lifecycle. onApplicationCreate checks that
 * a required class can be loaded. It then reads options from mInitParams into static fields and
 * into the shared StringConstants title, message and button text, picking per-platform defaults
 * through the SystemInfo type checks, and registers activity lifecycle callbacks. Each created
 * activity, until launchedFlag is set, schedules a DelayHandler message for DELAY_MS later. That
 * message either shows the dialog through BBNoticeUtil or starts another activity by class name,
 * and destroying the tracked activity cancels the pending message.
 */
package com.hn.union.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.BaseEntry;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.recy.sloit.BBNoticeUtil;
import com.sdj.sdy.sa.StringConstants;
import com.sdj.sdy.sa.StringDecryptor;
import com.sdj.sdy.sa.SystemInfo;

import java.lang.ref.WeakReference;

public class Entry extends BaseEntry {

    @Override
    public void onApplicationCreate() {

        // If Ut.getCls finds nothing, init fails with code 112 and returns before any option is
        // read or callbacks are registered, so no dialog is ever scheduled.
        if (Ut.getCls(mContext.getClassLoader(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == null) {
            if (mInitListener != null) {
                mInitListener.onFail(new HNAdError(112,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }

            return;
        }

        // platformType falls back to 1 when the key is absent, and it drives all three isTypeN
        // chains below.
        platformType = mInitParams.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        // The prefix is prepended to the current TITLE; the title step further down keeps this
        // prefixed value only when no title option is given.
        StringConstants.TITLE = SystemInfo.getPrefix(mContext) + StringConstants.TITLE;
        StringConstants.BUTTON_TEXT = SystemInfo.hasFlag(mContext) ? StringConstants.BUTTON_TEXT_PREFIX + StringConstants.BUTTON_TEXT : StringConstants.BUTTON_TEXT;

        // When true, the handler shows the values stored here; when false, it reads every setting
        // from the activity at show time instead.
        useInitParams = mInitParams.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        dialogCancelable = mInitParams.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        reportEnabled = mInitParams.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

        // Both parts of the pair default to an empty string before they reach
        // BBNoticeUtil.setRzInfo.
        rzInfoKey = mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        rzInfoValue = mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        BBNoticeUtil.setRzInfo(rzInfoKey, rzInfoValue);

        // An empty or missing title option keeps the prefixed title from above, while a non-empty
        // one replaces it whole, with no prefix.
        StringConstants.TITLE = TextUtils.isEmpty(mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                ? StringConstants.TITLE
                : mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        boolean prefixButtonText = SystemInfo.hasFlag(mContext);

        // An explicit message option wins; otherwise the first matching isTypeN picks a message,
        // and if none match, the existing MESSAGE is kept and written back unchanged.
        String type = mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(type)) {
            if (SystemInfo.isType1(platformType)) {
                type = StringConstants.MESSAGE_TYPE1;
            } else if (SystemInfo.isType2(platformType)) {
                type = StringConstants.MESSAGE_TYPE2;
            } else if (SystemInfo.isType3(platformType)) {
                type = StringConstants.MESSAGE_TYPE3;
            } else if (SystemInfo.isType4(platformType)) {
                type = StringConstants.MESSAGE_TYPE4;
            } else if (SystemInfo.isType5(platformType)) {
                type = StringConstants.MESSAGE_TYPE5;
            } else if (SystemInfo.isType6(platformType)) {
                type = StringConstants.MESSAGE_TYPE6;
            } else if (SystemInfo.isType7(platformType)) {
                type = StringConstants.MESSAGE_TYPE7;
            } else if (SystemInfo.isType8(platformType)) {
                type = StringConstants.MESSAGE_TYPE8;
            } else if (SystemInfo.isType9(platformType)) {
                type = StringConstants.MESSAGE_TYPE9;
            } else {
                type = StringConstants.MESSAGE;
            }
        }

        StringConstants.MESSAGE = type;

        // The button prefix for each platform type; type 1 and unmatched types both use
        // BUTTON_TEXT_PREFIX.
        String name = "";
        if (SystemInfo.isType1(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX;
        } else if (SystemInfo.isType2(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE2;
        } else if (SystemInfo.isType3(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE3;
        } else if (SystemInfo.isType4(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE4;
        } else if (SystemInfo.isType5(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE5;
        } else if (SystemInfo.isType6(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE6;
        } else if (SystemInfo.isType7(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE7;
        } else if (SystemInfo.isType8(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE8;
        } else if (SystemInfo.isType9(platformType)) {
            name = StringConstants.BUTTON_TEXT_PREFIX_TYPE9;
        } else {
            name = StringConstants.BUTTON_TEXT_PREFIX;
        }

        String defaultButtonText = "";
        if (SystemInfo.isType1(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE1;
        } else if (SystemInfo.isType2(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE2;
        } else if (SystemInfo.isType3(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE3;
        } else if (SystemInfo.isType4(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE4;
        } else if (SystemInfo.isType5(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE5;
        } else if (SystemInfo.isType6(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE6;
        } else if (SystemInfo.isType7(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE7;
        } else if (SystemInfo.isType8(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE8;
        } else if (SystemInfo.isType9(platformType)) {
            defaultButtonText = StringConstants.BUTTON_TEXT_TYPE9;
        } else {
            // In this fallback branch the default is BUTTON_TEXT as set earlier, which already
            // carries BUTTON_TEXT_PREFIX when hasFlag is true; for example prefix "P", text "B"
            // and the flag set give "PB" here, then "PPB" after name is added below.
            defaultButtonText = StringConstants.BUTTON_TEXT;
        }

        // Four cases: empty option with flag gives name+default, empty without flag gives default,
        // set with flag gives name+option, and set without flag leaves the option unchanged.
        String buttonText = mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(buttonText)) {
            if (prefixButtonText) {
                buttonText = name + defaultButtonText;
            } else {
                buttonText = defaultButtonText;
            }
        } else {
            if (prefixButtonText) {
                buttonText = name + buttonText;
            }
        }

        StringConstants.BUTTON_TEXT = buttonText;

        String reportText = mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // An empty report text option falls back to StringConstants.REPORT_TEXT.
        reportButtonText = TextUtils.isEmpty(reportText) ? StringConstants.REPORT_TEXT : reportText;

        // Defaults to true and reaches showDialog as noticeEnabledNow.
        dialogEnabled = mInitParams.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

        String icon = mInitParams.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        dialogIconName = TextUtils.isEmpty(icon) ? StringConstants.ICON_NAME : icon;
        // Unlike the other flags, this uses the one-argument optBoolean, so no default is given
        // here.
        analyticsEnabled = mInitParams.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 回调
        if (mInitListener != null) {
            // Success is reported before the callbacks are registered; if mContext is not an
            // Application, nothing is registered and no dialog is scheduled, though init still
            // reports success.
            mInitListener.onSuccess();
        }
        if (mContext instanceof Application)
            ((Application) mContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    /**
     * Only the created and destroyed events do work; they track one activity and own the single
     * pending show message.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
            Ut.logD(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getClass().getName()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + launchedFlag);
            // Every created activity is marked alive in BBNoticeUtil, even after launchedFlag is
            // set.
            BBNoticeUtil.setActivityAlive(activity.getClass().getName(), true);
            // launchedFlag is set only when another activity is started by name, so until then
            // each new activity replaces currentActivityName and delayHandler and schedules its
            // own show.
            if (!launchedFlag) {
                currentActivityName = activity.getClass().getName();
                Ut.logD(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getClass().getName()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                delayHandler = new DelayHandler(activity);
                // The 100 ms delay lets the activity finish being created before the dialog is
                // built on it.
                delayHandler.sendEmptyMessageDelayed(MSG_SHOW_DIALOG, DELAY_MS);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Ut.logD(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getClass().getName()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentActivityName);
            BBNoticeUtil.setActivityAlive(activity.getClass().getName(), false);
            // Only the activity recorded at scheduling time cancels; removing all messages drops a
            // pending MSG_SHOW_DIALOG so it does not fire for a destroyed activity, and nulling
            // the field leaves no stale handler behind.
            if (activity.getClass().getName().equals(currentActivityName)) {
                if (delayHandler != null) {
                    delayHandler.removeCallbacksAndMessages(null);
                    delayHandler = null;
                }
            }
        }
    };

    /**
     * Instance field, while DelayHandler is a static class that reads only the static option
     * fields below.
     */
    DelayHandler delayHandler;
    private final static int MSG_SHOW_DIALOG = 1;
    private final static long DELAY_MS = 100;
    /**
     * Being static and holding the activity weakly keeps a queued message from keeping the
     * activity alive; the no-argument Handler constructor binds to the Looper of the thread that
     * calls onActivityCreated.
     */
    private static class DelayHandler extends Handler {
        WeakReference<Activity> activityRef;

        public DelayHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            if (msg.what == MSG_SHOW_DIALOG) {
                try {
                    Ut.logD(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + useInitParams);
                    // The activity may already have been collected during the delay, in which case
                    // only a log line is written and nothing is shown.
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        Ut.logD(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + useInitParams);
                        return;
                    }
                    String title;
                    String message;
                    String btnText;
                    boolean cancelable;
                    boolean reportable;
                    String reportText;
                    boolean analyticsEnabledNow;
                    boolean noticeEnabledNow;
                    String iconName;

                    // Configuration either comes from the init parameters or is read from the activity
                    if (useInitParams) {
                        title = StringConstants.TITLE;
                        message = StringConstants.MESSAGE;
                        btnText = StringConstants.BUTTON_TEXT;
                        cancelable = dialogCancelable;
                        reportable = reportEnabled;
                        reportText = reportButtonText;
                        noticeEnabledNow = dialogEnabled;
                        iconName = dialogIconName;
                        analyticsEnabledNow = analyticsEnabled;
                    } else {
                        // If the activity is not ready, no dialog is shown: a class name is
                        // resolved from the activity, prefixed with the package name when it
                        // starts with the given marker string, and started only if it differs from
                        // the given sentinel string, with launchedFlag set first so later
                        // activities schedule nothing.
                        if (!SystemInfo.isActivityReady(activity)) {
                            rzKey = SystemInfo.findPackage(activity,
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            if (rzKey.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                rzKey = activity.getPackageName() + rzKey;
                            }
                            if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(rzKey)) {
                                launchedFlag = true;
                                startActivityByName(activity, rzKey);
                            } else {
                                Ut.logE(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + rzKey);
                            }
                            return;
                        }
                        Ut.logD(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // Each setting is read separately from the activity through SystemInfo,
                        // mirroring the stored fields used in the other branch.
                        title = SystemInfo.getTitle(activity);
                        message = SystemInfo.getContent(activity);
                        btnText = SystemInfo.getPositiveText(activity);
                        cancelable = SystemInfo.isCancelable(activity);
                        reportable = SystemInfo.isReportable(activity);
                        reportText = SystemInfo.getNegativeText(activity);
                        noticeEnabledNow = SystemInfo.isEnabled(activity);
                        iconName = SystemInfo.getIconName(activity);
                        analyticsEnabledNow = SystemInfo.isAnalytics(activity);
                    }

                    // All nine values go to BBNoticeUtil in the same order for both sources.
                    BBNoticeUtil.showDialog(activity,
                            title,
                            message,
                            btnText,
                            cancelable,
                            reportable,
                            reportText,
                            noticeEnabledNow, iconName, analyticsEnabledNow);
                } catch (Exception e) {
                    // Exceptions are printed and swallowed so a failure to build or show the
                    // dialog does not escape handleMessage.
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Loads the class with the activity's class loader, initializing it, starts it, then finishes
     * the current activity so the new one replaces it; any failure only logs rzKey, and
     * launchedFlag stays set.
     */
    private static void startActivityByName(Activity activity, String activityClassName) {
        try {
            Intent bbNotice = new Intent(activity.getApplicationContext(), Class.forName(activityClassName, true, activity.getClassLoader()));
            activity.startActivity(bbNotice);
            activity.finish();
        } catch (Exception e) {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rzKey);
        }
    }
    /**
     * Empty because scheduling happens in lifecycleCallbacks, which see every activity in the
     * process rather than only those the host forwards.
     */
    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // This is the only host activity hook with any effect; it resets the shared SystemInfo
        // cache whenever the host reports a destroy.
        SystemInfo.cache = null;
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onApplicationTerminate(Context context) {
    }

    @Override
    public void onApplicationLowMemory(Context context) {
    }

    @Override
    public void onApplicationConfigurationChanged(Context context, Configuration newConfig) {
    }

    /**
     * These statics are written by onApplicationCreate and read by the static DelayHandler, so all
     * entries in the process share them.
     */
    private static boolean dialogEnabled = true;
    private static String rzKey;
    private static String reportButtonText;
    private static String dialogIconName;
    private static boolean analyticsEnabled;
    private static boolean dialogCancelable;
    private static boolean reportEnabled = true;
    private static boolean useInitParams = true;
    private static boolean enabledByDefault = true;

    /**
     * Once true, created activities no longer schedule a dialog; it is set only before starting an
     * activity by name.
     */
    private static boolean launchedFlag;

    /**
     * The value read from the platform option, or 1 when it is absent, tested by each isTypeN
     * call.
     */
    private static int platformType;

    private static String rzInfoKey = "";
    private static String rzInfoValue = "";


    /**
     * Fills in the name, version and permission fields that BaseEntry exposes for this plugin.
     */
    public Entry() {
        sdkNm = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        sdkVer = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        sdkPermission = StringConstants.SDK_PERMISSION;
    }

    /**
     * Name of the activity whose creation last scheduled a show; only its destruction cancels that
     * message.
     */
    private static String currentActivityName;

}
