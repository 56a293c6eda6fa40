package com.ixderia.ftsdk.pay.order;

/**
 * 充值事件地址与支付类型
 */
public class OrderEventUtils {
    /**
     * Setting (a system property) that points the publisher server's base address elsewhere, for
     * example at the order-server stand-in on this machine.
     */
    public static final String SERVER_PROPERTY = "ixderia.server";
    private static final String DEFAULT_SERVER = "https://sdk.publisher.example";
    private static String payType = "";

    public static void setPayType(String type) {
        payType = type;
    }

    public static String getPayType() {
        return payType;
    }

    /** 充值事件上报地址 */
    public static String getOrderUrl(String appKey) {
        return getServer() + "/pay/event?app_key=" + appKey;
    }

    /** 充值回调地址 */
    public static String getPayCallbackUrl(String appKey) {
        return getServer() + "/pay/notify?app_key=" + appKey;
    }

    private static String getServer() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }
}
