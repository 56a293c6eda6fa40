package com.ixderia.ftsdk.pay.order;

/**
 * 下单结果：true only when the publisher's server accepted the order.
 */
public interface IOrderCallback {
    void onCallback(boolean isOnlineGame);
}
