package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game-center SDK (sign-in and billing services, not served here). Login
 * signs in a new account; billing always answers unpaid unless code among the tests sets
 * nextPayCode; exit answers with the player's choice, confirming (10001) unless a test sets another.
 */
public class MiCommplatform {
    public static final int UNPAID = -18003;
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    public static int nextLoginCode = 0;
    public static int nextPayCode = UNPAID;
    public static int nextExitCode = 10001;
    private MiAccountInfo account;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        Log.i("MiCommplatform", "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = nextLoginCode;
        nextLoginCode = 0;
        if (code == 0) {
            account = new MiAccountInfo(String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())), UUID.randomUUID().toString());
        }
        listener.finishLoginProcess(code, code == 0 ? account : null);
    }

    public MiAccountInfo getMiAccountInfo() {
        return account;
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = nextPayCode;
        nextPayCode = UNPAID;
        listener.finishPayProcess(code);
    }

    public void miReportOrder(MiReportOrder order) {
        Log.i("MiCommplatform", "miReportOrder " + order);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = nextExitCode;
        nextExitCode = 10001;
        listener.onExit(code);
    }
}
