/*
 * Reports a single boolean, isInstall, as the result of a login check.
 */
package com.ixderia.ftsdk.callback;

public interface WXCheckLoginCallback {
    void onWxCheckLogin(boolean isInstall);
}
