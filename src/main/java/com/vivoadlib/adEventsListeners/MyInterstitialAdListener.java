/*
 * Maps the interstitial's show, click, close and render failure onto onShow, onClick, onClose and
 * onFaild, each carrying the scene name. onReady and onReward are never called from here.
 */
package com.vivoadlib.adEventsListeners;

import com.cytario.IAdEventListener;
import com.miui.zeus.mimo.sdk.InterstitialAd;

/**
 * 插屏事件转发
 */
public class MyInterstitialAdListener extends AdEventForwarder implements InterstitialAd.InterstitialAdInteractionListener {

    public MyInterstitialAdListener(String senceName, IAdEventListener adEventListener) {
        super(senceName, adEventListener);
    }

    @Override
    public void onAdShow() {
        adEventListener.onShow(bundle());
    }

    @Override
    public void onAdClick() {
        adEventListener.onClick(bundle());
    }

    @Override
    public void onAdClosed() {
        adEventListener.onClose(bundle());
    }

    @Override
    public void onRenderFail(int code, String message) {
        forwardError(code, message);
    }
}
