/*
 * Each call fetches the analytics instance for the current app key and forwards one operation:
 * login, track, super properties, user_set or user_add. properties builds the JSONObject that
 * SGSDKManager and SDKCoreManager pass in.
 */
package com.ixderia.ftsdk.thinking;

import android.content.Context;

import com.ixderia.ftsdk.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * 数数(TA)统计：the one class that talks to the analytics SDK, whose app id is the app key.
 */
public class ThinkingAnalyticsUtils {

    private static ThinkingAnalyticsSDK getInstance(Context context) {
        // No instance is kept here; every call asks sharedInstance again, using the app key as the
        // app id.
        return ThinkingAnalyticsSDK.sharedInstance(context, DeviceUtils.getAppKey(context));
    }

    public static void init(Context context) {
        // Only fetches the instance, so analytics starts the first time this or any other method
        // runs.
        getInstance(context);
    }

    /** 设置账号id */
    public static void accountId(Context context, String accountId) {
        getInstance(context).login(accountId);
    }

    public static void track(Context context, String eventName, JSONObject properties) {
        getInstance(context).track(eventName, properties);
    }

    /** 公共属性 */
    public static void setSuperProperties(Context context, JSONObject properties) {
        getInstance(context).setSuperProperties(properties);
    }

    /** 用户属性 */
    public static void userSet(Context context, JSONObject properties) {
        getInstance(context).user_set(properties);
    }

    /** 用户属性累加 */
    public static void userAdd(Context context, JSONObject properties) {
        getInstance(context).user_add(properties);
    }

    /** Builds event properties from key, value, key, value... */
    public static JSONObject properties(Object... keysAndValues) {
        JSONObject properties = new JSONObject();
        try {
            // Arguments must come in pairs with String keys; for example, properties("level", 2)
            // gives {"level":2}.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                properties.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, such as a NaN or infinite number, stops the loop, and the pairs put
            // so far are still returned.
            e.printStackTrace();
        }
        return properties;
    }
}
