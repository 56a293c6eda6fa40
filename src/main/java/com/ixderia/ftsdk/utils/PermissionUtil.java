/*
 * Static runtime-permission checks and requests. Any device below API 23 is treated as already
 * granted, so no request is made there.
 */
package com.ixderia.ftsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public class PermissionUtil {

    //代码检查权限
    public static boolean hasPermission(Context context, String permission) {
        // checkSelfPermission exists only from API 23. Earlier versions grant permissions at
        // install time, so those return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int permissionsRequestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 nothing is requested and no result callback follows. This matches
            // getDeniedPermissions returning null there.
            activity.requestPermissions(permissions, permissionsRequestCode);
        }
    }

    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> deniedPerms = new ArrayList<>();
            // permissions must be non-null. For example, {CAMERA, LOCATION} with only the camera
            // permission granted yields {LOCATION}.
            for (String permission : permissions) {
                //如果没有权限
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    //添加该权限，这里的数组是用于申请权限的参数
                    deniedPerms.add(permission);
                }
            }

            //有多少权限需要申请，转换为数组
            if (deniedPerms.size() > 0) {
                return deniedPerms.toArray(new String[deniedPerms.size()]);
            }
        }
        // Null means there is nothing to request. This covers all-granted and below-API-23 cases,
        // and callers must accept null.
        return null;
    }
}
