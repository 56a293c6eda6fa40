/*
 * Checks three small SDK pieces: the debug-mode gate in SGDebug, how PayParams falls back to its
 * extra-info Bundle, and how CheckableVolleyCallback clears its running flag.
 */
package com.ixderia.ftsdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.ftsdk.callback.CheckableVolleyCallback;
import com.norvivel.game.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SdkPartsTest extends SdkTestBase {

    @Test
    public void sgDebugLogsGatedLinesOnlyInDebugMode() {
        // Debug mode starts off, so d and toast produce nothing, while print_w logs anyway with
        // the ">>> " prefix.
        SGDebug.d("hidden");
        SGDebug.toast(activity, "hidden toast");
        SGDebug.print_w("always");
        assertFalse(logged("hidden"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(logged(">>> always"));
        SGDebug.setDebugMode(true);
        // The finally block turns debug mode back off, so this static setting does not leak into
        // other tests.
        try {
            SGDebug.e(this, "shown");
            SGDebug.i("MyTag", "tagged");
            SGDebug.toast(activity, "shown toast");
        } finally {
            SGDebug.setDebugMode(false);
        }
        // e with an object as first argument prefixes the message with that object's simple class
        // name and "-->".
        assertTrue(logged(">>> SdkPartsTest-->shown"));
        // i with an explicit tag logs under that tag, with the same ">>> " prefix.
        assertTrue(ShadowLog.getLogsForTag("MyTag").get(0).msg.equals(">>> tagged"));
        assertEquals("shown toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payParamsFallBackToExtraInfo() {
        PayParams payParams = new PayParams();
        // With nothing set, the getter gives "" rather than null, and the same holds with an empty
        // extra-info Bundle.
        assertEquals("", payParams.getUserId());
        Bundle extraInfo = new Bundle();
        payParams.setExtraInfo(extraInfo);
        assertEquals("", payParams.getUserId());
        assertEquals("无", payParams.getServerName());
        extraInfo.putString("roleId", "r1");
        extraInfo.putString("roleName", "hero");
        // Values put into the Bundle after setExtraInfo are still seen, so the Bundle itself is
        // held.
        assertEquals("r1", payParams.getUserId());
        assertEquals("hero", payParams.getUserName());
        payParams.setExtraInfo(new Bundle());
        // The earlier fallback value survives replacing the extra info with an empty Bundle.
        assertEquals("r1", payParams.getUserId());
        payParams.setUserId("u2");
        // An explicit setUserId takes precedence over the fallback.
        assertEquals("u2", payParams.getUserId());
    }

    @Test
    public void checkableVolleyCallbackClearsItsFlagOnEitherAnswer() {
        CheckableVolleyCallback callback = new CheckableVolleyCallback();
        callback.setRunning(true);
        assertTrue(callback.isRunning());
        // onFail clears the flag; after setting it again, onSuccess clears it too.
        callback.onFail(500, "error");
        assertFalse(callback.isRunning());
        callback.setRunning(true);
        callback.onSuccess("ok");
        assertFalse(callback.isRunning());
    }
}
