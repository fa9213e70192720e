/*
 * Exercises BBNoticeUtil.showDialog on a plain Robolectric activity. It first proves that a
 * disabled notice and a notice on an activity not marked alive each show nothing, then checks the
 * shown dialog's title, appended licence line, report button, cancelable flag, dismissal and
 * single log line. A second call with an empty licence value, no report button, cancelable set and
 * analytics off checks the other side of each branch.
 */
package com.recy.sloit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BBNoticeUtilTest {
    @Test
    public void showDialogOnlyWhenEnabledOnALiveActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String name = Activity.class.getName();
        BBNoticeUtil.setRzInfo("Licence", "A-1");

        BBNoticeUtil.setActivityAlive(name, true);
        BBNoticeUtil.showDialog(activity, "Notice", "Hello", "OK", false, true, "Report", false, "", true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        BBNoticeUtil.setActivityAlive(name, false);
        BBNoticeUtil.showDialog(activity, "Notice", "Hello", "OK", false, true, "Report", true, "", true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        BBNoticeUtil.setActivityAlive(name, true);
        // no_such_icon has no drawable, so getIdentifier gives 0 and the dialog shows with no
        // icon.
        BBNoticeUtil.showDialog(activity, "Notice", "Hello", "OK", false, true, "Report", true, "no_such_icon", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Hello\nLicence: A-1", shadowOf(dialog).getMessage().toString());
        assertEquals("Report", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(1, ShadowLog.getLogsForTag("BBNoticeUtil").size());
        // The positive button has a null listener, yet a click still dismisses the dialog once the
        // looper runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        BBNoticeUtil.setRzInfo("Licence", "");
        BBNoticeUtil.showDialog(activity, "Notice", "Hello", "OK", true, false, "Report", true, "", false);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(dialog).getMessage().toString());
        // With reportable false no negative text is set, and AlertDialog hides a button that has
        // no text.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
        // Still one log line, because analytics was false on the second call.
        assertEquals(1, ShadowLog.getLogsForTag("BBNoticeUtil").size());
    }
}
