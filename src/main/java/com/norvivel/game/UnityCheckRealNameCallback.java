/*
 * Receives the persisted login flag from AppUtility.getRealName.
 */
package com.norvivel.game;

public interface UnityCheckRealNameCallback {
    public void OnCheck(boolean state);
}
