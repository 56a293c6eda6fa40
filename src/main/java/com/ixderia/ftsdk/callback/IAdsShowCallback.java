/*
 * Reports an ad being shown, failing to show with a reason string, or being closed.
 */
package com.ixderia.ftsdk.callback;

public interface IAdsShowCallback {
    void onAdShow();
    void onAdShowFail(String reson);
    void OnAdsClose();
}
