package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the MiMo ads SDK's interstitial: a load fills (or fails as a test set through
 * MiMoNewSdk.failNextLoad); shown, it reports shown and closed.
 */
public class InterstitialAd {

    public interface InterstitialAdLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int code, String message);
    }

    public void loadAd(String adId, InterstitialAdLoadListener listener) {
        MMAdError error = MiMoNewSdk.takeLoadError();
        if (error != null) {
            listener.onAdLoadFailed(error.externalErrorCode, error.errorMessage);
        } else {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        listener.onAdShow();
        listener.onAdClosed();
    }

    public void destroy() {
    }
}
