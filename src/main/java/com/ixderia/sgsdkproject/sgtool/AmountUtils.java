package com.ixderia.sgsdkproject.sgtool;

import com.ixderia.ftsdk.utils.AppUtils;

import java.math.BigDecimal;

/**
 * 金额转换：分 与 元
 */
public class AmountUtils {

    /**
     * 分转元, "600" gives "6" and "1999" gives "19.99". A non-number throws NumberFormatException.
     */
    public static String changeF2Y(String amount) {
        return AppUtils.getDiv(amount);
    }

    /**
     * 元转分, 6 gives "600".
     */
    public static String changeY2F(Long amount) {
        return BigDecimal.valueOf(amount).multiply(new BigDecimal(100)).toString();
    }
}
