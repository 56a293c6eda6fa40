/*
 * Callback contract for PermissionHelper. It supplies the permissions and the request code, and it
 * receives the outcome of the request.
 */
package com.ixderia.ftsdk.utils;

public interface PermissionInterface {

    /**
     * 申请权限时使用的请求码
     *
     * @return
     */
    int getPermissionsRequestCode();

    /**
     * 用户获取权限成功时的处理
     */
    void requestPermissionsSuccess();

    /**
     * 用户获取权限失败时的处理
     */
    void requestPermissionsFail();

    /**
     * 想要Android应用启动时申请权限...这里写入权限，动态申请
     *
     * @return
     */
    String[] getPermissions();
}
