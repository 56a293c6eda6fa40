package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the MiMo ads SDK's loaded reward video: shown, it reports shown, reward and closed
 * in that order (or shown and the error a test set through MiMoNewSdk.failNextShow); destroy
 * releases it.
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
        MMAdError error = MiMoNewSdk.takeShowError();
        if (error != null) {
            listener.onAdError(error);
            return;
        }
        listener.onAdReward();
        listener.onAdClosed();
    }

    public void destroy() {
        listener = null;
        Log.i("MMRewardVideoAd", "reward video ad destroyed");
    }
}
