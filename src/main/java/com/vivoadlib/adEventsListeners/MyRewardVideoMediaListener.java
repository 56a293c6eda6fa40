/*
 * Maps the reward video's shown, clicked, closed, reward and error events onto onShow, onClick,
 * onClose, onReward and onFaild, each carrying the scene name. Of the three ad listeners shown,
 * only this one forwards onReward.
 */
package com.vivoadlib.adEventsListeners;

import com.cytario.IAdEventListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * 激励视频事件转发
 */
public class MyRewardVideoMediaListener extends AdEventForwarder implements MMRewardVideoAd.RewardVideoAdInteractionListener {

    public MyRewardVideoMediaListener(String senceName, IAdEventListener adEventListener) {
        super(senceName, adEventListener);
    }

    @Override
    public void onAdShown() {
        adEventListener.onShow(bundle());
    }

    @Override
    public void onAdClicked() {
        adEventListener.onClick(bundle());
    }

    @Override
    public void onAdClosed() {
        adEventListener.onClose(bundle());
    }

    @Override
    public void onAdReward() {
        adEventListener.onReward(bundle());
    }

    @Override
    public void onAdError(MMAdError error) {
        // The error's externalErrorCode and errorMessage become the errorCode and errorMsg entries
        // of the failure Bundle.
        forwardError(error.externalErrorCode, error.errorMessage);
    }
}
