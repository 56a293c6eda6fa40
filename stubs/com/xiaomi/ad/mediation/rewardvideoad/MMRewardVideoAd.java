package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the MiMo ads SDK's loaded reward video: shown, it reports shown, reward and closed
 * in that order; destroy releases it.
 */
public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdClosed();

        void onAdReward();

        void onAdError(MMAdError error);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        listener.onAdShown();
        listener.onAdReward();
        listener.onAdClosed();
    }

    public void destroy() {
        listener = null;
        Log.i("MMRewardVideoAd", "reward video ad destroyed");
    }
}
