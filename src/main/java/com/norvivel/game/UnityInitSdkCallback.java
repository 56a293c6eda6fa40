/*
 * Callback passed to AppUtility.initSDK, which never invokes it.
 */
package com.norvivel.game;

public interface UnityInitSdkCallback {
    public void OnLogoutGame();//需要在注销或切换账号时使用
}
