/*
 * Shows one tip dialog from a layout looked up by name, placed near the top of the screen, and
 * dismisses it again. The two methods share one static dialog reference. Showing while that dialog
 * is visible does nothing, and dismissing always clears the reference.
 */
package com.ixderia.ftsdk.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class RequestTipDialogUtils {
    private static AlertDialog dialog;
    public static void showRequestDialog(Activity activity) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        View dialogView = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("request_tips_dialog", "layout", activity.getPackageName()),null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
        // This converts 48 dp to pixels, so at a density of 2.0 the dialog sits 96 px below the
        // top edge.
        float dy = 48 * activity.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.y = (int)dy;
        dialog.getWindow().setAttributes(params);
    }

    public static void dismissRequestDialog() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
    }
}
