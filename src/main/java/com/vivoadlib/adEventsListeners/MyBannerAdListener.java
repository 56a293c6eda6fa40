/*
 * Maps the banner's show, click, dismiss and render failure onto onShow, onClick, onClose and
 * onFaild, each with the scene name. onReady and onReward are never called from here.
 */
package com.vivoadlib.adEventsListeners;

import com.cytario.IAdEventListener;
import com.miui.zeus.mimo.sdk.BannerAd;

/**
 * Banner 事件转发
 */
public class MyBannerAdListener extends AdEventForwarder implements BannerAd.BannerInteractionListener {

    public MyBannerAdListener(String senceName, IAdEventListener adEventListener) {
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
    public void onAdDismiss() {
        adEventListener.onClose(bundle());
    }

    @Override
    public void onRenderFail(int code, String message) {
        forwardError(code, message);
    }
}
