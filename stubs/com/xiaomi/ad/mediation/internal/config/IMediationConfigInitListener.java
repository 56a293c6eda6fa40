package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the MiMo ads SDK's init result listener.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
