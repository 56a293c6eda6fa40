/*
 * Shared base of the ad listeners. It keeps the scene name and the target IAdEventListener, builds
 * a new Bundle holding the scene for each event, and turns an ad error's code and message into an
 * onFaild call.
 */
package com.vivoadlib.adEventsListeners;

import android.os.Bundle;

import com.cytario.IAdEventListener;

/**
 * Forwards an ad's events to the IAdEventListener, each with a Bundle holding the scene name.
 */
abstract class AdEventForwarder {
    protected final String senceName;
    protected final IAdEventListener adEventListener;

    AdEventForwarder(String senceName, IAdEventListener adEventListener) {
        this.senceName = senceName;
        this.adEventListener = adEventListener;
    }

    protected Bundle bundle() {
        // A new Bundle for each event, so a listener that keeps or changes one does not affect
        // later events.
        Bundle bundle = new Bundle();
        bundle.putString("senceName", senceName);
        return bundle;
    }

    protected void forwardError(int code, String message) {
        Bundle bundle = bundle();
        // The error keys are added on top of senceName, so onFaild receives all three.
        bundle.putInt("errorCode", code);
        bundle.putString("errorMsg", message);
        adEventListener.onFaild(bundle);
    }
}
