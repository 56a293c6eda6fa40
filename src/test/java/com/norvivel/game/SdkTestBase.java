package com.norvivel.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixderia.ftsdk.pay.order.OrderEventUtils;
import com.ixderia.ftsdk.utils.AppUtils;
import com.ixderia.stub.OrderServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * The game as the Unity player joins it: GameApplication from the manifest, a game activity handed
 * to AppUtility.InitSDK, the order-server stand-in behind the server setting, no account signed in
 * and no recent tap.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected static OrderServer orderServer;
    protected Activity activity;

    @Before
    public void setUpGame() throws Exception {
        if (orderServer == null) {
            orderServer = OrderServer.start();
        }
        System.setProperty(OrderEventUtils.SERVER_PROPERTY, orderServer.baseUrl());
        orderServer.events().clear();
        ReflectionHelpers.setField(MiCommplatform.getInstance(), "account", null);
        nextTap();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtility.InitSDK(activity);
    }

    /** Lets the next tap pass AppUtils.isFastClick, as if a second had gone by. */
    protected static void nextTap() {
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper until the condition holds: pay events are answered off it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** The analytics records of this run, oldest first. */
    protected List<JSONObject> analytics() throws Exception {
        List<JSONObject> records = new ArrayList<>();
        File file = new File(activity.getFilesDir(), ThinkingAnalyticsSDK.RECORD_FILE);
        for (String line : Files.readAllLines(file.toPath())) {
            records.add(new JSONObject(line));
        }
        return records;
    }

    protected JSONObject lastAnalytics(String type, String eventName) throws Exception {
        JSONObject found = null;
        for (JSONObject record : analytics()) {
            if (record.getString("#type").equals(type) && (eventName == null || eventName.equals(record.optString("#event_name")))) {
                found = record;
            }
        }
        return found;
    }

    /** Creates the activity that "from" started last. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps each link of the text; gives "link text=what opened" for each. */
    protected static List<String> clickLinks(TextView text, Supplier<String> opened) {
        Spanned spanned = (Spanned) text.getText();
        List<String> links = new ArrayList<>();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            span.onClick(text);
            links.add(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)) + "=" + opened.get());
        }
        return links;
    }
}
