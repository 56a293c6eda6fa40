/*
 * AppUtility.initSDK passes it the persisted login flag after SDK init.
 */
package com.norvivel.game;

public interface UnityShowPrivacyCallback {
    public void OnConfirm(boolean isLogin);
}
