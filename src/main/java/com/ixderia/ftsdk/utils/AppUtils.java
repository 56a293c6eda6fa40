/*
 * Static helpers for the SDK. They read app meta-data and the version name, look up accounts in a
 * saved user list, throttle clicks, divide money strings exactly, colour part of a message and
 * format the current time. The user list and the last click time are static state shared by every
 * caller.
 */
package com.ixderia.ftsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ixderia.ftsdk.bean.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppUtils {
    /**
     * Every lookup method scans this list and returns false when it is null or empty. getUserList
     * hands out this same reference.
     */
    private static List<User> userList;
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Holds the time in milliseconds of the previous isFastClick call. It starts at 0, so the
     * first call always passes.
     */
    private static long lastClickTime;
    public static List<User> getUserList() {
        return userList;
    }
    /**
     * Returns "" when the context is null, the key is empty or missing, or the lookup throws. A
     * present value is turned into text by concatenation, so numeric meta-data comes back as its
     * digits.
     */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String resultData = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null && applicationInfo.metaData.get(key) != null) {
                    resultData = applicationInfo.metaData.get(key) + "";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return resultData;
    }

    /**
     * Returns false as soon as any user has an email-shaped username or a bound email, and treats
     * a null or empty list as empty. For example, two users with plain names and no bound email
     * give true.
     */
    public static boolean IsSpinnerListEmpty(List<User> loginUsers) {
        if (loginUsers == null || loginUsers.size() == 0) {
            return true;
        } else {
            for (int i = 0; i < loginUsers.size(); i++) {
                User user = loginUsers.get(i);
                if (StringUtils.isEmail(user.getUsername())){
                    return false;
                }
                if (user.isBindEmailState()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getAppKey(Context activity) {
        // getAppMetaData never returns null, so a missing or empty key falls back to "unknow".
        String appKey = getAppMetaData(activity, "IXDERIA_APPKEY");
        appKey = appKey == null || appKey.isEmpty() ? "unknow" : appKey;
        return appKey;
    }

    public static String getChannel(Context activity) {
        String channel = getAppMetaData(activity, "IXDERIA_CHANNEL");
        channel = channel == null || channel.isEmpty() ? "unknow" : channel;
        return channel;
    }

    /**
     * Returns the package version name. It gives "" when that name is null or empty, or when the
     * package lookup throws, since the exception is swallowed.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pi.versionName;
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
        }
        return versionName;
    }

    public static boolean hasLoginUser(User user) {
        if (userList != null && userList.size() > 0) {
            for (User userListEntity : userList) {
                // Compares the given user's username or email account against each saved username
                // only, never against saved email accounts. The user must be non-null.
                if ((user.getUsername() != null && user.getUsername().equals(userListEntity.getUsername())) || (user.getEmailAccount() != null && user.getEmailAccount().equals(userListEntity.getUsername()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasContainCurrentUser(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (userList != null && userList.size() > 0) {
            for (User userListEntity : userList) {
                // The account is matched against both the saved username and the saved email
                // account. A null or empty account returns false before any scan.
                if ((userListEntity.getUsername() != null && account.equals(userListEntity.getUsername())) || (userListEntity.getEmailAccount() != null && account.equals(userListEntity.getEmailAccount()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查本地保存的用户列表中是否包含user
     *
     * @param user
     * @return
     */
    public static boolean hasContainCurrentUser(User user) {
        if (userList != null && userList.size() > 0) {
            for (User userListEntity : userList) {
                // The given user's username is compared against both saved fields, so it must be
                // non-null.
                if ((userListEntity.getUsername() != null && user.getUsername().equals(userListEntity.getUsername())) || (userListEntity.getEmailAccount() != null &&  user.getUsername().equals(userListEntity.getEmailAccount()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call. Every call updates
     * lastClickTime, even a rejected one. Calls at 1500, 2100 and 2700 ms give true, false, false,
     * because each gap from the call before is only 600 ms.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    private static final int DEF_DIV_SCALE = 2;
    private static final String DEF_DIV = "100";
    /**
     * Division by 100 always terminates, so this takes the exact path in div: "1999" gives "19.99"
     * and "1" gives "0.01".
     */
    public static String getDiv(String money) {
        return div(money, DEF_DIV, DEF_DIV_SCALE);
    }
    /**
     * Exact division is tried first. A quotient with a non-terminating decimal expansion makes
     * BigDecimal throw, and the fallback then rounds half up to scale: "10"/"3" with scale 2 gives
     * "3.33". A zero divisor throws in the fallback too, and malformed numbers throw from the
     * constructors.
     */
    public static String div(String v1,String v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1=new BigDecimal(v1);
        BigDecimal b2=new BigDecimal(v2);
        BigDecimal quotient = null;
        try {
            quotient = b1.divide(b2);
        } catch (Exception e) {
            quotient = b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP);
        }
        return String.valueOf(quotient);
    }
    /**
     * Expects "prefix%text#RRGGBB%suffix". For example, "Pay %5 coins#FF0000% now" gives "Pay "
     * plus a red "5 coins" plus " now". Only the first three %-separated pieces are used. Any
     * parse failure returns the content unchanged, such as a missing % or #, or a bad colour.
     */
    public static CharSequence setSpenContent(String content) {
        CharSequence returnContent;
        try {
            String[] parts = content.split("%");
            String colouredPart = parts[1];
            SpannableString colouredText = new SpannableString(colouredPart.split("#")[0]);
            colouredText.setSpan(new ForegroundColorSpan(Color.parseColor("#" + colouredPart.split("#")[1])),
                    0,
                    colouredText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(parts[0]);
            builder.append(colouredText);
            if (parts.length > 2) {
                builder.append(parts[2]);
            }
            returnContent = builder;
        } catch (Exception e) {
            e.printStackTrace();
            returnContent = content;
        }
        return returnContent;
    }

    /**
     * A new formatter is built on each call, using the default locale and time zone and a 24-hour
     * clock.
     */
    public static String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
}
