/*
 * Shows a message as a long toast on the given activity, from a thread that has a Looper.
 */
package com.ixderia.sgsdkproject.sgtool;

import android.app.Activity;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {

    public static void showLong(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
