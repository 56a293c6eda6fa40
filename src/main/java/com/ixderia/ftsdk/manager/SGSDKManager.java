/*
 * Singleton that sends SDK start-up and game events to ThinkingAnalyticsUtils. init reads the app
 * key, stores it in SGInitAppKey, starts analytics and then reports success to the listener. The
 * other methods build a JSONObject with ThinkingAnalyticsUtils.properties and send it as an event,
 * as super properties or as user properties. The ad-timing pair shares adStartTime and adPosition,
 * so taStartadTime must run before taFinishadTime.
 */
package com.ixderia.ftsdk.manager;

import android.app.Activity;

import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.ftsdk.base.SGInitAppKey;
import com.ixderia.ftsdk.callback.SGHttpSimpleListener;
import com.ixderia.ftsdk.thinking.ThinkingAnalyticsUtils;
import com.ixderia.ftsdk.utils.AppUtils;
import com.ixderia.ftsdk.utils.DeviceUtils;

import org.json.JSONObject;

import static com.ixderia.ftsdk.thinking.ThinkingAnalyticsUtils.properties;

/**
 * SDK 管理类：初始化与数数(TA)上报
 */
public class SGSDKManager {
    private static final SGSDKManager INSTANCE = new SGSDKManager();
    /**
     * Stays 0 until taStartadTime runs, so a finish without a start reports the whole
     * epoch-millisecond time as the duration.
     */
    private long adStartTime;
    private String adPosition = "";

    private SGSDKManager() {
    }

    public static SGSDKManager getInstance() {
        return INSTANCE;
    }

    /** 初始化：保存appKey并启动数数统计 */
    public void init(Activity activity, SGHttpSimpleListener listener) {
        String appKey = DeviceUtils.getAppKey(activity);
        SGInitAppKey.setAppkey(appKey);
        ThinkingAnalyticsUtils.init(activity);
        // Runs on the caller's thread once analytics is started; this path only ever reports code
        // 0.
        listener.onRequestCallback(0, "SGSDK init success, appKey=" + appKey);
    }

    public void trackSDK(Activity activity, String eventName, JSONObject properties) {
        SGDebug.d("trackSDK " + eventName + " " + properties);
        ThinkingAnalyticsUtils.track(activity, eventName, properties);
    }

    /** 等级等公共属性 */
    public void setLevelSuperProperties(Activity activity, String key, Object value) {
        ThinkingAnalyticsUtils.setSuperProperties(activity, properties(key, value));
    }

    /** 等级等用户属性 */
    public void taLevelUpdate(Activity activity, String key, Object value) {
        ThinkingAnalyticsUtils.userSet(activity, properties(key, value));
    }

    /** 广告开始播放 */
    public void taStartadTime(Activity activity, String position) {
        adStartTime = System.currentTimeMillis();
        // Only one ad is timed at a time: a second start overwrites the first one's time and
        // position.
        adPosition = position;
    }

    /** 广告播放时长(毫秒) */
    public void taFinishadTime(Activity activity) {
        // Duration is the current time minus the start time; for example, a start at 1000 ms and a
        // finish at 4500 ms send duration 3500.
        trackSDK(activity, "gt_ad_show_time", properties("ad_position", adPosition, "duration", System.currentTimeMillis() - adStartTime));
    }

    /** 累计看广告次数 */
    public void taTotalAdtimes(Activity activity) {
        // user_add adds 1 to total_ad_times on each call instead of setting it.
        ThinkingAnalyticsUtils.userAdd(activity, properties("total_ad_times", 1));
    }

    /** 发起购买 */
    public void showBuyTA(Activity activity, String productName, String productId, double price) {
        trackSDK(activity, "gt_show_buy", properties("product_name", productName, "product_id", productId, "price", price));
    }

    /** 购买结果 */
    public void confirmBuyTA(Activity activity, String productName, String orderId, int value, String userId, String result) {
        // Here price is sent as an int, while showBuyTA sends a double under the same key.
        trackSDK(activity, "gt_confirm_buy", properties("product_name", productName, "order_id", orderId, "price", value, "user_id", userId, "result", result));
    }

    /** 最后付费时间 */
    public void taLastPayTime(Activity activity) {
        ThinkingAnalyticsUtils.userSet(activity, properties("last_pay_time", AppUtils.getTime()));
    }

    /** 登录后的公共属性 */
    public void setSuperProperties(Activity activity, String userId) {
        ThinkingAnalyticsUtils.setSuperProperties(activity, properties("user_id", userId, "channel", DeviceUtils.getIxderiaChannel(activity), "app_version", AppUtils.getAppVersionName(activity)));
    }
}
