package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the Xiaomi game-center SDK's billing result listener.
 */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
