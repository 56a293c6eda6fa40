/*
 * Exercises AppUtility, the bridge the game calls, across init, real-name login, events, ads,
 * payment and agreement pages. Each Unity-facing callback records its name and arguments in calls,
 * so one list checks the answers and their order. Side effects are read back from outside:
 * SGRealNameBean for the stored level, area and user id, and the analytics record file through
 * lastAnalytics. The order server's events and the log are read back the same way. Base setup has
 * already run InitSDK with the activity, so every test starts with the SDK bound to it and no
 * account signed in.
 */
package com.norvivel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import com.ixderia.ftsdk.base.SGInitAppKey;
import com.ixderia.ftsdk.bean.SGRealNameBean;
import com.ixderia.ftsdk.ui.ProtocolNewActivity;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AppUtilityTest extends SdkTestBase {
    private final List<String> calls = new ArrayList<>();

    private final UnityShowRealNameCallback realName = new UnityShowRealNameCallback() {
        @Override
        public void OnRealSuc(String realName, String id) {
            calls.add("OnRealSuc " + realName + " " + id);
        }

        @Override
        public void OnRealFail() {
            calls.add("OnRealFail");
        }
    };

    private final UnityAdsCallback ads = new UnityAdsCallback() {
        @Override
        public void OnAdsClose() {
            calls.add("OnAdsClose");
        }

        @Override
        public void OnAdsFail() {
            calls.add("OnAdsFail");
        }

        @Override
        public void OnAdsEarned() {
            calls.add("OnAdsEarned");
        }
    };

    private final UnityPaymentCallback pay = new UnityPaymentCallback() {
        @Override
        public void OnPaySuc(String skuId) {
            calls.add("OnPaySuc " + skuId);
        }

        @Override
        public void OnPayFail(String reason) {
            calls.add("OnPayFail " + reason);
        }
    };

    /**
     * Signs in, then clears calls so a payment test sees only the payment answers.
     */
    private void initAndLogin() {
        AppUtility.initSDK(1, 1, () -> { }, isLogin -> { });
        AppUtility.showRealName(realName);
        calls.clear();
    }

    @Test
    public void initSdkTellsTheChannelTheUserAgreed() {
        // The InitSDK call in base setup is enough for the channel to log onUserAgreed.
        assertTrue(logged("onUserAgreed"));
    }

    @Test
    public void initSdkStoresLevelAndAreaAndAnswersPrivacy() {
        // Level 3 and area 7 are stored as strings; the privacy callback answers false while no
        // one is signed in.
        AppUtility.initSDK(3, 7, () -> { }, isLogin -> calls.add("OnConfirm " + isLogin));
        assertEquals("3", SGRealNameBean.getLevel());
        assertEquals("7", SGRealNameBean.getArea());
        assertEquals("YOUR_IXDERIA_APPKEY", SGInitAppKey.getAppkey());
        assertEquals(List.of("OnConfirm false"), calls);
    }

    @Test
    public void showRealNameSignsInAndStoresTheLogin() throws Exception {
        // The ANDROID_ID is set so the success callback can be checked: it gets the platform uid
        // and this id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppUtility.showRealName(realName);
        String uid = MiCommplatform.getInstance().getMiAccountInfo().getUid();
        assertEquals(List.of("OnRealSuc " + uid + " device-1"), calls);
        assertEquals(uid, SGRealNameBean.getUnid());
        assertTrue(AppUtility.isLoginInit());
        // Once signed in, events carry the uid both as #account_id and as the user_id property.
        AppUtility.sdkEvent("area_up", "area", "2");
        JSONObject event = lastAnalytics("track", "area_up");
        assertEquals(uid, event.getString("#account_id"));
        assertEquals(uid, event.getJSONObject("properties").getString("user_id"));
    }

    @Test
    public void showRealNameFailureAnswersOnRealFail() {
        // Login code -12 gives OnRealFail and leaves the SDK not logged in.
        MiCommplatform.nextLoginCode = -12;
        AppUtility.showRealName(realName);
        assertEquals(List.of("OnRealFail"), calls);
        assertFalse(AppUtility.isLoginInit());
    }

    @Test
    public void getRealNameReportsTheStoredLogin() {
        // Only the answer after sign-in is checked: the clear after showRealName also drops
        // anything this first call added.
        AppUtility.getRealName(state -> calls.add("OnCheck " + state));
        AppUtility.showRealName(realName);
        calls.clear();
        AppUtility.getRealName(state -> calls.add("OnCheck " + state));
        assertEquals(List.of("OnCheck true"), calls);
    }

    @Test
    public void getChannelGivesTheManifestChannel() {
        assertEquals("xiaomi", AppUtility.getChannel());
    }

    @Test
    public void sdkEventTracksAndStoresLevel() throws Exception {
        // An int value is stored as the level string and sent in the track event. It is also set
        // as the user property level_up, which later events carry among their properties.
        AppUtility.sdkEvent("level_up", "level", 5);
        assertEquals("5", SGRealNameBean.getLevel());
        assertEquals(5, lastAnalytics("track", "level_up").getJSONObject("properties").getInt("level"));
        assertEquals(5, lastAnalytics("user_set", null).getJSONObject("properties").getInt("level_up"));
        AppUtility.sdkEvent("shop_open", "tab", "gems");
        assertEquals(5, lastAnalytics("track", "shop_open").getJSONObject("properties").getInt("level_up"));
    }

    @Test
    public void adsShowAsksPermissionsThenRewards() throws Exception {
        // Without the permissions, adsShow requests both and runs no ad yet. Once the result
        // arrives with both granted, the ad earns and then closes.
        AppUtility.adsShow("", "home", ads);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        assertTrue(calls.isEmpty());
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[2] holds two zeros, which equal PERMISSION_GRANTED for each permission.
        AppUtility.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[2]);
        assertEquals(List.of("OnAdsEarned", "OnAdsClose"), calls);
        assertEquals("close", lastAnalytics("track", "gt_ad_show_end_ad_type").getJSONObject("properties").getString("result"));
        assertEquals("home", lastAnalytics("track", "gt_ad_show_time").getJSONObject("properties").getString("ad_position"));
        // Each completed ad adds 1 to total_ad_times through a user_add record.
        assertEquals(1, lastAnalytics("user_add", null).getJSONObject("properties").getInt("total_ad_times"));
    }

    @Test
    public void adsShowWithPermissionsRefusedShowsTheTip() {
        AppUtility.adsShow("", "home", ads);
        // A result with code 1000 and no permissions leads to a toast naming READ_PHONE_STATE and
        // no ad callback.
        AppUtility.onRequestPermissionsResult(1000, new String[0], new int[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void adsShowFailureAnswersOnAdsFail() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions granted, a failed show answers OnAdsFail and tracks the result as
        // fail.
        MiMoNewSdk.failNextShow(2001, "video broken");
        AppUtility.adsShow("", "home", ads);
        assertEquals(List.of("OnAdsFail"), calls);
        assertEquals("fail", lastAnalytics("track", "gt_ad_show_end_ad_type").getJSONObject("properties").getString("result"));
    }

    @Test
    public void paymentUnpaidGivesOnPayFail() throws Exception {
        initAndLogin();
        // A price of 6 yuan reaches the server as 600 fen; without a preset pay code the order
        // ends with status 2 and OnPayFail.
        AppUtility.payment("sku_6", 6, "钻石", pay);
        waitFor(() -> orderServer.events().size() == 2);
        assertEquals(List.of("OnPayFail 支付失败"), calls);
        assertEquals("0", orderServer.events().get(0).get("status"));
        assertEquals("2", orderServer.events().get(1).get("status"));
        assertEquals("600", orderServer.events().get(0).get("price"));
        assertEquals("失败", lastAnalytics("track", "gt_confirm_buy").getJSONObject("properties").getString("result"));
    }

    @Test
    public void paymentPaidGivesOnPaySucAndReportsDelivery() throws Exception {
        initAndLogin();
        MiCommplatform.nextPayCode = 0;
        AppUtility.payment("sku_6", 6, "钻石", pay);
        waitFor(() -> orderServer.events().size() == 2);
        assertEquals(List.of("OnPaySuc sku_6"), calls);
        String orderId = orderServer.events().get(0).get("order_id");
        assertEquals(20, orderId.length());
        assertEquals("1", orderServer.events().get(1).get("status"));
        // A paid order is logged as delivered under the same 20-character order id that the
        // server, gt_confirm_buy and gt_order_report all see.
        assertTrue(logged("cpOrderId=" + orderId + ",delivery=true,errMsg=发货成功"));
        assertEquals(orderId, lastAnalytics("track", "gt_confirm_buy").getJSONObject("properties").getString("order_id"));
        // gt_show_buy records the price in yuan as a number, 6.0.
        assertEquals(6.0, lastAnalytics("track", "gt_show_buy").getJSONObject("properties").getDouble("price"), 0);
        assertEquals(orderId, lastAnalytics("track", "gt_order_report").getJSONObject("properties").getString("order_id"));
    }

    @Test
    public void showPrivacyOpensTheAgreementPage() {
        // Number 4 opens the agreement page with its title in the intent's title extra.
        AppUtility.showPrivacy(4);
        ProtocolNewActivity page = open(activity, ProtocolNewActivity.class);
        assertEquals("适龄提示", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void onDestroyReleasesTheAds() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The rewarded ad stays loaded until onDestroy releases it.
        AppUtility.adsShow("", "home", ads);
        assertFalse(logged("reward video ad destroyed"));
        AppUtility.onDestroy(activity);
        assertTrue(logged("reward video ad destroyed"));
    }
}
