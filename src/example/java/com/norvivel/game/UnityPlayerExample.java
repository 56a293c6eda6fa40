/*
 * Plays the game engine's side of the app under Robolectric, calling AppUtility in the order a
 * game would and printing every callback and result. Pay events go to the OrderServer the run
 * starts, because the system property set first points OrderEventUtils at it. Ad permissions are
 * granted by hand, and the pay step waits while idling the main looper so that callbacks posted
 * from background threads can run. The privacy page is built from the intent that showPrivacy
 * records, and the analytics record file is printed after onDestroy.
 */
package com.norvivel.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixderia.ftsdk.pay.order.OrderEventUtils;
import com.ixderia.stub.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * The start: plays the Unity player's part (Unity is not served). Under Robolectric, with the real
 * manifest, GameApplication and the stand-ins in stubs/, it creates the game's activity, calls
 * AppUtility in a game's order as the player does and prints every callback and result. It is
 * not a test and asserts nothing. Run: mvn -q test -Dtest=UnityPlayerExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerExample {
    /**
     * Counts OnPaySuc and OnPayFail calls; the wait loop after payment ends only once this is
     * above zero.
     */
    private int payAnswers;

    private static void print(String line) {
        System.out.println("[Unity] " + line);
    }

    /** The player taps no faster than once a second, as AppUtils.isFastClick asks. */
    private static void tap() throws InterruptedException {
        // Sleeping 1100 ms clears the one-second fast-click window with 100 ms to spare, so the
        // next AppUtility call is not dropped as a double tap.
        Thread.sleep(1100);
    }

    @Test
    public void play() throws Exception {
        OrderServer orderServer = OrderServer.start();
        // Must come before the payment call, since OrderEventUtils reads this property each time
        // it builds the event or notify URL.
        System.setProperty(OrderEventUtils.SERVER_PROPERTY, orderServer.baseUrl());
        print("order server stand-in at " + orderServer.baseUrl());
        // A plain Activity taken through setup (create, start, resume) serves as the game's
        // activity for every AppUtility call below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        print("application: " + activity.getApplication().getClass().getName());

        AppUtility.InitSDK(activity);
        // The two callbacks only print; InitSDK with the activity is called first, as the game
        // does.
        AppUtility.initSDK(1, 1, () -> print("OnLogoutGame"), isLogin -> print("OnConfirm(isLogin=" + isLogin + ")"));
        AppUtility.showRealName(new UnityShowRealNameCallback() {
            @Override
            public void OnRealSuc(String realName, String id) {
                print("OnRealSuc(" + realName + ", " + id + ")");
            }

            @Override
            public void OnRealFail() {
                print("OnRealFail()");
            }
        });
        AppUtility.getRealName(state -> print("OnCheck(" + state + ")"));
        print("isLoginInit() = " + AppUtility.isLoginInit());
        print("getChannel() = " + AppUtility.getChannel());
        AppUtility.sdkEvent("level_up", "level", 2);

        tap();
        AppUtility.adsShow("", "home_reward", new UnityAdsCallback() {
            @Override
            public void OnAdsClose() {
                print("OnAdsClose()");
            }

            @Override
            public void OnAdsFail() {
                print("OnAdsFail()");
            }

            @Override
            public void OnAdsEarned() {
                print("OnAdsEarned()");
            }
        });
        // Robolectric records permission requests instead of showing them; null means adsShow
        // asked for nothing, and this step is skipped.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            print("permissions asked: " + String.join(", ", request.requestedPermissions));
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A fresh int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so this
            // reports every requested permission as granted, matching the grant made just above.
            int[] granted = new int[request.requestedPermissions.length];
            AppUtility.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }

        tap();
        AppUtility.payment("sku_diamond_60", 6, "钻石x60", new UnityPaymentCallback() {
            @Override
            public void OnPaySuc(String skuId) {
                print("OnPaySuc(" + skuId + ")");
                payAnswers++;
            }

            @Override
            public void OnPayFail(String reason) {
                print("OnPayFail(" + reason + ")");
                payAnswers++;
            }
        });
        // Waits at most 200 × 50 ms = 10 s, until a pay callback has arrived and the server has
        // recorded at least two events. Idling the main looper on each pass runs callbacks that
        // OrderEventMrg posts through its main-thread Handler.
        for (int i = 0; i < 200 && (payAnswers == 0 || orderServer.events().size() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each recorded event holds the form fields that OrderEventMrg.post sent, so status,
        // order_id and price are read by those keys.
        orderServer.events().forEach(event -> print("order server got pay event: status=" + event.get("status") + " order_id=" + event.get("order_id") + " price=" + event.get("price")));

        tap();
        AppUtility.showPrivacy(2);
        // The started activity is only recorded, not launched, so it is built below from the same
        // intent to let it see any extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        // The "title" id is looked up by name at runtime rather than through a generated R class.
        TextView title = page.findViewById(page.getResources().getIdentifier("title", "id", page.getPackageName()));
        print("showPrivacy(2) opened " + page.getClass().getSimpleName() + " titled \"" + title.getText() + "\"");

        AppUtility.onDestroy(activity);
        print("onDestroy done");
        // The record file sits in the activity's files directory; each line is printed as read,
        // after onDestroy has run.
        for (String line : Files.readAllLines(new File(activity.getFilesDir(), ThinkingAnalyticsSDK.RECORD_FILE).toPath())) {
            print("analytics record: " + line);
        }
        orderServer.stop();
    }
}
