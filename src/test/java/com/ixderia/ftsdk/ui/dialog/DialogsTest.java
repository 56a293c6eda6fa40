/*
 * Checks three dialogs under Robolectric: the privacy helper's links and buttons, the delete-user
 * confirmation, and the request tip's placement and single instance. Button outcomes are recorded
 * as strings in calls, so one assertion on that list checks both which callback ran and in what
 * order.
 */
package com.ixderia.ftsdk.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;

import com.ixderia.ftsdk.ui.widget.RequestTipDialogUtils;
import com.norvivel.game.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends SdkTestBase {
    private final List<String> calls = new ArrayList<>();

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Each call builds and shows a new dialog whose buttons record "ok" or "no" in calls.
     */
    private PrivacyHelperDialog privacyDialog() {
        PrivacyHelperDialog dialog = new PrivacyHelperDialog(activity, 0, new PrivacyHelperDialog.reLoginCallback() {
            @Override
            public void positiveButton() {
                calls.add("ok");
            }

            @Override
            public void negativeButton() {
                calls.add("no");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void privacyHelperDialogLinksOpenTheAgreementsAndButtonsAnswer() {
        PrivacyHelperDialog dialog = privacyDialog();
        // Each link starts an activity whose title extra names the agreement; the first span's
        // text includes the trailing "、", which shows where that span ends.
        List<String> links = clickLinks(dialog.findViewById(id("tv_visitor_limit")), () -> shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        assertEquals(List.of("《用户协议》、=服务协议", "《隐私政策》=隐私政策", "《儿童隐私协议》=儿童隐私政策"), links);
        // Both buttons dismiss as well as calling back; the two dialogs together give the order
        // ok, then no.
        dialog.findViewById(id("btn_ok")).performClick();
        assertFalse(dialog.isShowing());
        PrivacyHelperDialog second = privacyDialog();
        second.findViewById(id("btn_no")).performClick();
        assertFalse(second.isShowing());
        assertEquals(List.of("ok", "no"), calls);
    }

    @Test
    public void deleteUserDialogConfirmCallsTheListenerAndCancelOnlyDismisses() {
        // Cancel must close the dialog without calling the listener, so calls stays empty until
        // the confirmed dialog.
        Dialog cancelled = new DeleteUserDialog(activity, 0, () -> calls.add("delete"));
        cancelled.show();
        cancelled.findViewById(id("tv_cancel")).performClick();
        assertFalse(cancelled.isShowing());
        assertTrue(calls.isEmpty());
        Dialog confirmed = new DeleteUserDialog(activity, 0, () -> calls.add("delete"));
        confirmed.show();
        confirmed.findViewById(id("tv_confirm")).performClick();
        assertFalse(confirmed.isShowing());
        assertEquals(List.of("delete"), calls);
    }

    @Test
    public void requestTipDialogShowsOneAtATimeBelowTheTop() {
        RequestTipDialogUtils.showRequestDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, dialog.getWindow().getAttributes().gravity);
        // The offset is 48 dp converted with the display density, e.g. 48 px at density 1.0 or 96
        // px at 2.0.
        assertEquals((int) (48 * activity.getResources().getDisplayMetrics().density), dialog.getWindow().getAttributes().y);
        // A second show while one is visible reuses it; only after dismissRequestDialog does the
        // next show create a new dialog, so the helper holds the current dialog between calls.
        RequestTipDialogUtils.showRequestDialog(activity);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        RequestTipDialogUtils.dismissRequestDialog();
        assertFalse(dialog.isShowing());
        RequestTipDialogUtils.showRequestDialog(activity);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
