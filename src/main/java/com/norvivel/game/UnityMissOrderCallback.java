/*
 * Callback taken by AppUtility.queryMissOrder, which never invokes it.
 */
package com.norvivel.game;

public interface UnityMissOrderCallback {
    public void OnSucQuery(String order_id);
}
