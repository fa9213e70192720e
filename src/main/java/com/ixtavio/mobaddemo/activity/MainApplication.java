package com.ixtavio.mobaddemo.activity;

import android.app.Application;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNInitListener;
import com.hn.union.notice.Entry;

import org.json.JSONObject;

/**
 * Plays the ad SDK's part for its notice plug-in: creates it, hands it the application,
 * its init parameters and a listener, and starts it.
 */
public class MainApplication extends Application {
    private static final String TAG = "MainApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity exists. The empty JSONObject passes no init parameters. A
        // failure is only logged and the app goes on, and EntryTest reads the first log line of
        // this tag.
        Entry entry = new Entry();
        entry.init(this, new JSONObject(), new IHNInitListener() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "notice onSuccess");
            }

            @Override
            public void onFail(HNAdError error) {
                Log.e(TAG, "notice onFail: " + error.toString());
            }
        });
        entry.onApplicationCreate();
    }
}
