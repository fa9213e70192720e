/*
 * Stand-in for the ad SDK (not the real SDK): the helpers that its plug-ins call.
 */
package com.hn.union.ad.sdk;

import android.util.Log;

public class Ut {
    private static final String TAG = "HNAdSdk";

    public static Class<?> getCls(ClassLoader classLoader, String name) {
        try {
            return Class.forName(name, false, classLoader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }
}
