/*
 * Runs the app as Robolectric starts it, including MainApplication's notice init, and checks that
 * the init's first log line reports failure code 112 with an empty message, then that a full
 * MainActivity start followed by one second of main-looper time opens no alert dialog.
 */
package com.hn.union.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtavio.mobaddemo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    @Test
    public void appStartStopsAtTheHiddenCheckAndShowsNoNotice() {
        assertEquals("notice onFail: HNAdError{code=112, message=}",
                ShadowLog.getLogsForTag("MainApplication").get(0).msg);

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
