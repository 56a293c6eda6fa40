/*
 * Singleton whose one method reports an order to analytics as the gt_order_report event through
 * SGSDKManager.trackSDK, so the report is also written to the debug log.
 */
package com.ixderia.ftsdk.request;

import android.app.Activity;

import com.ixderia.ftsdk.manager.SGSDKManager;

import static com.ixderia.ftsdk.thinking.ThinkingAnalyticsUtils.properties;

/**
 * SDK 核心请求
 */
public class SDKCoreManager {
    private static final SDKCoreManager INSTANCE = new SDKCoreManager();

    private SDKCoreManager() {
    }

    public static SDKCoreManager getInstance() {
        return INSTANCE;
    }

    /** 订单上报数数 */
    public void orderReportShushu(Activity activity, String productName, String productId, String price, String orderId, String userId, String channel) {
        // Price stays the string the caller gave, unlike confirmBuyTA, which sends an int.
        SGSDKManager.getInstance().trackSDK(activity, "gt_order_report", properties("product_name", productName, "product_id", productId, "price", price, "order_id", orderId, "user_id", userId, "channel", channel));
    }
}
