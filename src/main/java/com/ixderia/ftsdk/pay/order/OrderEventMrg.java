/*
 * Prepares and reports pay events to the publisher server. packPayParams fills in the SDK-side
 * order id, user id and pay type, and packPayEventData turns the PayParams into a form map.
 * sendPayEvent then posts that map on a new thread and hands the result back on the main thread.
 * The map carries no status, since post adds it, so one map can be sent once for each status of
 * the same order.
 */
package com.ixderia.ftsdk.pay.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.ftsdk.bean.PayParams;
import com.ixderia.ftsdk.utils.DeviceUtils;
import com.ixderia.sgsdkproject.sgtool.OrderIdUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 充值事件上报：status "0" 下单, "1" 支付成功, "2" 支付失败, "3" 取消支付
 */
public class OrderEventMrg {
    private final Activity mActivity;
    /**
     * Bound to the main looper at construction, so callbacks land on the main thread whichever
     * thread sendPayEvent runs on.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public OrderEventMrg(Activity activity) {
        mActivity = activity;
    }

    /**
     * 填充SDK订单号、SDK用户id和支付类型
     */
    public void packPayParams(PayParams payParams, String mid) {
        // A fresh 20-digit id for each call, made from the time and a sequence number.
        payParams.setSdkOrderId(OrderIdUtils.createOrderId(20));
        payParams.setSdkUserId(mid);
        // Empty unless OrderEventUtils.setPayType was called earlier.
        payParams.setPayType(OrderEventUtils.getPayType());
    }

    /**
     * Builds a new map with eleven keys on each call. app_key and channel are read from the
     * activity, and the rest are copied from payParams.
     */
    public Map<String, String> packPayEventData(PayParams payParams) {
        Map<String, String> data = new HashMap<>();
        data.put("app_key", DeviceUtils.getAppKey(mActivity));
        data.put("channel", DeviceUtils.getIxderiaChannel(mActivity));
        data.put("order_id", payParams.getSdkOrderId());
        data.put("app_order_id", payParams.getAppOrderId());
        data.put("user_id", payParams.getUserId());
        data.put("sdk_user_id", payParams.getSdkUserId());
        data.put("product_id", payParams.getProductId());
        data.put("product_name", payParams.getProductName());
        data.put("price", payParams.getPrice());
        data.put("pay_type", payParams.getPayType());
        data.put("notify_url", payParams.getPayNotifyUrl());
        return data;
    }

    /**
     * Posts the event off the main thread; the callback, if any, runs on the main thread with true
     * only when the server accepted the order.
     */
    public void sendPayEvent(final String url, final Map<String, String> data, final String status, final IOrderCallback callback) {
        // Each call starts its own thread, so two calls may reach the server in either order.
        new Thread(() -> {
            final boolean accepted = post(url, data, status);
            SGDebug.d("sendPayEvent status=" + status + " accepted=" + accepted);
            if (callback != null) {
                // Skipped when callback is null, so an event can be sent without anyone waiting
                // for its result.
                mMainHandler.post(() -> callback.onCallback(accepted));
            }
        }).start();
    }

    private static boolean post(String url, Map<String, String> data, String status) {
        try {
            // Status goes first, then each map entry; HashMap gives no fixed order for the rest.
            // Every value must be non-null: a null makes URLEncoder.encode throw, and the catch
            // below turns that into false before any request is made.
            StringBuilder form = new StringBuilder("status=").append(URLEncoder.encode(status, "UTF-8"));
            for (Map.Entry<String, String> entry : data.entrySet()) {
                form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait up to 10 s, so one attempt can hold its thread for
            // about 20 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200 counts as not accepted, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            StringBuilder answer = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                // Lines are joined with no separator before parsing, which JSON whitespace allows.
                while ((line = reader.readLine()) != null) {
                    answer.append(line);
                }
            }
            // Accepted only when the body is a JSON object whose code is 0; a missing code reads
            // as -1, and a body that is not JSON throws and ends in the catch.
            return new JSONObject(answer.toString()).optInt("code", -1) == 0;
        } catch (Exception e) {
            SGDebug.e("sendPayEvent failed: " + e);
            // Any failure, including a bad URL, a timeout or bad JSON, reports false instead of
            // throwing to the caller's thread.
            return false;
        }
    }
}
