/*
 * Receives the three rewarded-ad outcomes from AppUtility.showAds.
 */
package com.norvivel.game;

public interface UnityAdsCallback {
    public void OnAdsClose();
    public void OnAdsFail();
    public void OnAdsEarned();
}
