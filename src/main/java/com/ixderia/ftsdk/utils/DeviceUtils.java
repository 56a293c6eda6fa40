/*
 * Thin lookups of app and device data. App key and channel come from AppUtils, device id from the
 * secure setting ANDROID_ID and OAID from OaidHelper; nothing is cached, and each call reads
 * again.
 */
package com.ixderia.ftsdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.msa.oaid.OaidHelper;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    public static String getAppKey(Context context) {
        return AppUtils.getAppKey(context);
    }

    public static String getIxderiaChannel(Context context) {
        return AppUtils.getChannel(context);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOAID(Context context) {
        return OaidHelper.getOAID(context);
    }
}
