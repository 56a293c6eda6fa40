/*
 * Login-result callback accepted by AppUtility.wxLogin, which never invokes it.
 */
package com.norvivel.game;

public interface UnityLoginStateCallback {
    public void OnLoginSuc(String code);
    public void OnLoginFail(String msg);
}
