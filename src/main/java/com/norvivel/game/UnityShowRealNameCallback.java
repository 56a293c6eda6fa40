/*
 * Callback pair for real-name checks: success with name and id, or failure.
 */
package com.norvivel.game;

public interface UnityShowRealNameCallback {
    public void OnRealSuc(String real_name, String id);
    public void OnRealFail();
}
