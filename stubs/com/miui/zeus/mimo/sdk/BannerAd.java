package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the MiMo ads SDK's banner: a load fills (or fails as a test set through
 * MiMoNewSdk.failNextLoad); shown, it places a plain orange bar in the container and reports shown.
 */
public class BannerAd {
    private View bannerView;

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onRenderFail(int code, String message);
    }

    public void loadAd(String adId, BannerLoadListener listener) {
        MMAdError error = MiMoNewSdk.takeLoadError();
        if (error != null) {
            listener.onAdLoadFailed(error.externalErrorCode, error.errorMessage);
        } else {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        bannerView = new View(activity);
        bannerView.setBackgroundColor(Color.rgb(0xF2, 0x99, 0x4A));
        container.addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * activity.getResources().getDisplayMetrics().density));
        listener.onAdShow();
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
