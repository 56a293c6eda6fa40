/*
 * Callback accepted by AppUtility.wxCheckLogin, which never invokes it.
 */
package com.norvivel.game;

public interface UnityLoginCheckCallback {
    public void OnCheck(boolean state);
}
