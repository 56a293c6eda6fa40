package com.ixderia.sgsdkproject.sgtool;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 订单号生成
 */
public class OrderIdUtils {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A new id of exactly length digits: the time to the millisecond and a sequence number, padded
     * with random digits. A shorter length keeps the trailing digits.
     */
    public static String createOrderId(int length) {
        StringBuilder orderId = new StringBuilder(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()));
        orderId.append(String.format(Locale.CHINA, "%03d", SEQUENCE.getAndIncrement() % 1000));
        while (orderId.length() < length) {
            orderId.append(RANDOM.nextInt(10));
        }
        return orderId.substring(orderId.length() - length);
    }
}
