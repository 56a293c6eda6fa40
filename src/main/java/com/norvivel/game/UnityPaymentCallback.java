/*
 * Purchase outcome from AppUtility.payment: product id on success, message otherwise.
 */
package com.norvivel.game;

public interface UnityPaymentCallback {
    public void OnPaySuc(String sku_id);
    public void OnPayFail(String reason);
}
