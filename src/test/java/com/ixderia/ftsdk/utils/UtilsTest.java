/*
 * Tests the SDK's helper classes: the permission helper's requests and result routing, and the
 * countdown button. It also covers the manifest metadata readers, the fast-click guard, decimal
 * division and amount conversion, coloured span markup, and saved-user lookups. Static fields in
 * AppUtils, lastClickTime and userList, are set through ReflectionHelpers so each case starts from
 * a known value. The permission listener records each outcome in calls, and the last list shows
 * every callback in order.
 */
package com.ixderia.ftsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.ixderia.ftsdk.bean.User;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.norvivel.game.R;
import com.norvivel.game.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class UtilsTest extends SdkTestBase {
    private final List<String> calls = new ArrayList<>();

    /**
     * Request code 7 ties a result back to this listener; the helper declines results with any
     * other code.
     */
    private final PermissionInterface permissions = new PermissionInterface() {
        @Override
        public int getPermissionsRequestCode() {
            return 7;
        }

        @Override
        public void requestPermissionsSuccess() {
            calls.add("success");
        }

        @Override
        public void requestPermissionsFail() {
            calls.add("fail");
        }

        @Override
        public String[] getPermissions() {
            return new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    };

    @Test
    public void permissionHelperRequestsOnlyDeniedPermissionsAndRoutesByCode() {
        PermissionHelper helper = PermissionHelper.getInstance();
        helper.setPermissionListener(permissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // READ_PHONE_STATE is already granted, so only WRITE_EXTERNAL_STORAGE is still denied and
        // that single permission is requested, with code 7.
        helper.requestPermissions(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        assertEquals(7, request.requestCode);
        // Code 8 returns false and adds nothing to calls; with code 7 a denied result gives fail
        // and a granted one gives success.
        assertFalse(helper.requestPermissionsResult(8, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED}));
        assertTrue(helper.requestPermissionsResult(7, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED}));
        assertTrue(helper.requestPermissionsResult(7, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED}));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions granted, requestPermissions reports success directly, the third
        // entry in calls.
        helper.requestPermissions(activity);
        assertEquals(List.of("fail", "success", "success"), calls);
        // getDeniedPermissions gives null, not an empty array, when nothing is denied.
        assertNull(PermissionUtil.getDeniedPermissions(activity, permissions.getPermissions()));
    }

    @Test
    public void countDownTimerGreysTheButtonThenRestoresIt() {
        Button button = new Button(activity);
        // 3000 ms in 1000 ms ticks; after the first idle the button shows the seconds left, black
        // on the grey background, and is not clickable.
        new SGCountDownTimer(button, "获取验证码", 3000, 1000).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3s後獲取", button.getText().toString());
        assertFalse(button.isClickable());
        assertEquals(Color.BLACK, button.getCurrentTextColor());
        assertEquals(R.drawable.sgftsdk_bg_btn_shape_gray, shadowOf(button.getBackground()).getCreatedFromResId());
        // Four seconds is past the 3000 ms total, so the finish step has restored the label, white
        // text, clickability and the normal background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        assertEquals(R.drawable.sgftsdk_bg_btn_shape, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void appUtilsReadsTheAppsSettings() {
        // Values come from the application meta-data; a null context gives "unknow" and an empty
        // key gives an empty string.
        assertEquals("YOUR_IXDERIA_APPKEY", AppUtils.getAppMetaData(activity, "IXDERIA_APPKEY"));
        assertEquals("YOUR_IXDERIA_APPKEY", AppUtils.getAppKey(activity));
        assertEquals("xiaomi", AppUtils.getChannel(activity));
        assertEquals("unknow", AppUtils.getAppKey(null));
        assertEquals("unknow", AppUtils.getChannel(null));
        assertEquals("", AppUtils.getAppMetaData(activity, ""));
        assertEquals("1.0", AppUtils.getAppVersionName(activity));
        // Four-digit year, then two digits each for month, day, hour, minute and second.
        assertTrue(AppUtils.getTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void isFastClickRefusesTapsWithinASecondAndEveryTapResetsTheClock() {
        // The first tap passes because the base setup set lastClickTime to 0; the second comes
        // within a second and is refused.
        assertTrue(AppUtils.isFastClick());
        assertFalse(AppUtils.isFastClick());
        // lastClickTime exactly 1000 ms back lets the tap pass, so a gap of one full second is
        // enough.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", System.currentTimeMillis() - 1000);
        assertTrue(AppUtils.isFastClick());
    }

    @Test
    public void divIsExactAndRoundsOnlyNonTerminatingQuotients() {
        // getDiv divides by 100 and strips trailing zeros: 1999 gives 19.99 and 100 gives 1.
        assertEquals("19.99", AppUtils.getDiv("1999"));
        assertEquals("1", AppUtils.getDiv("100"));
        // The scale applies only when the quotient does not terminate: 1/1000 stays 0.001 despite
        // scale 2, while 2/3 rounds to 0.67. A negative scale and a zero divisor both throw.
        assertEquals("0.001", AppUtils.div("1", "1000", 2));
        assertEquals("0.67", AppUtils.div("2", "3", 2));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.div("1", "3", -1));
        assertThrows(ArithmeticException.class, () -> AppUtils.div("1", "0", 2));
        assertThrows(NumberFormatException.class, () -> AppUtils.getDiv("abc"));
    }

    @Test
    public void amountUtilsConvertsFenAndYuan() {
        // changeF2Y turns fen into yuan (600 to 6, 1999 to 19.99) and changeY2F turns 6 yuan into
        // 600 fen; text that is not a number throws.
        assertEquals("6", AmountUtils.changeF2Y("600"));
        assertEquals("19.99", AmountUtils.changeF2Y("1999"));
        assertEquals("600", AmountUtils.changeY2F(6L));
        assertThrows(NumberFormatException.class, () -> AmountUtils.changeF2Y("六元"));
    }

    @Test
    public void setSpenContentColoursTheMiddleAndLeavesMalformedTextAlone() {
        // The part between the % marks is coloured by the hex after #: "6元" covers indices 2 to 4
        // of the result, in red.
        CharSequence text = AppUtils.setSpenContent("充值%6元#FF0000%返利");
        assertEquals("充值6元返利", text.toString());
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(2, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(4, ((Spanned) text).getSpanEnd(spans[0]));
        // Without a closing %, the markers and colour are dropped and nothing follows the middle
        // part. Text with no % or with an invalid colour comes back unchanged.
        assertEquals("充值6元", AppUtils.setSpenContent("充值%6元#FF0000").toString());
        assertEquals("no marks", AppUtils.setSpenContent("no marks"));
        assertEquals("bad%colour#zz%", AppUtils.setSpenContent("bad%colour#zz%"));
    }

    private static User user(String username, String email, boolean bound) {
        User user = new User();
        user.setUsername(username);
        user.setEmailAccount(email);
        user.setBindEmailState(bound);
        return user;
    }

    @Test
    public void savedUserChecksMatchUsernamesAndEmails() {
        // A null saved list gives false for any name.
        ReflectionHelpers.setStaticField(AppUtils.class, "userList", null);
        assertFalse(AppUtils.hasContainCurrentUser("ann"));
        ReflectionHelpers.setStaticField(AppUtils.class, "userList", List.of(user("ann", "ann@mail.example", false)));
        // The given name is compared with both the username and the email of each saved user.
        assertTrue(AppUtils.hasContainCurrentUser("ann@mail.example"));
        assertFalse(AppUtils.hasContainCurrentUser(""));
        assertTrue(AppUtils.hasContainCurrentUser(user("ann@mail.example", null, false)));
        // hasLoginUser matches the given user's email against a saved username, as here where
        // "ann" sits in the email field.
        assertTrue(AppUtils.hasLoginUser(user(null, "ann", false)));
        assertFalse(AppUtils.hasLoginUser(user("bob", "bob@mail.example", false)));
        // True for null and for a single user without a bound email; false once there are two
        // users or the single user has a bound email.
        assertTrue(AppUtils.IsSpinnerListEmpty(null));
        assertTrue(AppUtils.IsSpinnerListEmpty(List.of(user("ann", null, false))));
        assertFalse(AppUtils.IsSpinnerListEmpty(List.of(user("ann", null, false), user("cy@mail.example", null, false))));
        assertFalse(AppUtils.IsSpinnerListEmpty(List.of(user("ann", null, true))));
    }
}
