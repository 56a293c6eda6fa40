package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the MiMo ads SDK (an ad service, not served here): init reports success, and every
 * ad load fills unless a test calls failNextLoad, which makes the next load of any ad fail;
 * failNextShow makes the next reward video fail while it plays.
 */
public class MiMoNewSdk {
    private static MMAdError nextLoadError;
    private static MMAdError nextShowError;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        listener.onSuccess();
    }

    public static void failNextLoad(int errorCode, String errorMessage) {
        nextLoadError = new MMAdError(errorCode, errorMessage);
    }

    public static void failNextShow(int errorCode, String errorMessage) {
        nextShowError = new MMAdError(errorCode, errorMessage);
    }

    /** The error the next show must report, or null when it plays; a failure applies once. */
    public static MMAdError takeShowError() {
        MMAdError error = nextShowError;
        nextShowError = null;
        return error;
    }

    /** The error the next load must report, or null when it fills; a failure applies once. */
    public static MMAdError takeLoadError() {
        MMAdError error = nextLoadError;
        nextLoadError = null;
        return error;
    }
}
