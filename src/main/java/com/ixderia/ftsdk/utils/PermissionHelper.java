/*
 * Runs a runtime-permission request through one shared helper. The caller registers a
 * PermissionInterface and calls requestPermissions, then forwards the activity's
 * onRequestPermissionsResult to requestPermissionsResult. The listener supplies the permissions
 * and the request code, and it receives success or fail. setPermissionListener must be called
 * before either method, since both dereference the listener.
 */
package com.ixderia.ftsdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {
    /**
     * Created lazily on the first getInstance. The second null check inside the lock keeps two
     * racing threads from both constructing it.
     */
    private static PermissionHelper mPermissionHelper;
    /**
     * Only one listener is held, so a later setPermissionListener replaces it for every user of
     * the shared instance.
     */
    private PermissionInterface mPermissionInterface;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (mPermissionHelper == null) {
            synchronized (PermissionHelper.class) {
                if (mPermissionHelper == null) {
                    mPermissionHelper = new PermissionHelper();
                }
            }
        }
        return mPermissionHelper;
    }

    public void setPermissionListener(PermissionInterface permissionInterface) {
        this.mPermissionInterface = permissionInterface;
    }


    /**
     * 申请权限
     * @param activity
     */
    public void requestPermissions(Activity activity) {
        // A null result means everything is granted or the device is below API 23, so success is
        // reported at once with no system dialog. Otherwise the outcome arrives later through
        // requestPermissionsResult.
        String[] deniedPerms = PermissionUtil.getDeniedPermissions(activity, mPermissionInterface.getPermissions());
        if (deniedPerms == null || deniedPerms.length <= 0) {
            //所有权限都已申请成功，处理自己的事情
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            //开始申请权限
            PermissionUtil.requestPermissions(activity, deniedPerms, mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * 在调用该方法的activity的onRequestPermissionsResult中调用，
     * 判断权限是否申请成功
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     * @return requestCode是否为本类申请权限所用的请求码
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns false for other request codes so the caller can route those results elsewhere.
        // An empty grantResults means the request was interrupted and reports failure.
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            //判断用户权限是否申请成功
            boolean isRequestPermissionSuccess = grantResults.length > 0;
            // A single denial fails the whole request: {GRANTED, DENIED} reports fail, while
            // {GRANTED, GRANTED} reports success.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isRequestPermissionSuccess = false;
                    break;
                }
            }
            if (isRequestPermissionSuccess) {
                //权限全部同意 处理自己的事情
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                //存在权限拒绝
                mPermissionInterface.requestPermissionsFail();
            }
            return true;
        } else {
            return false;
        }
    }
}
