/*
 * Checks the channel manager's login, pay, order report and exit against the platform's preset
 * result codes and the order server. Login and pay answers are written into calls as text. Each
 * answered pay also leaves two order events on the server, and their status fields show the
 * order's path. Pay needs a signed-in account and a tap that the fast-click guard lets through, so
 * the tests call signIn and nextTap first.
 */
package com.minenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.ixderia.ftsdk.bean.PayParams;
import com.ixderia.ftsdk.callback.IPayCallBack;
import com.norvivel.game.SdkTestBase;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChannelSDKManagerTest extends SdkTestBase {
    private final ChannelSDKManager channel = ChannelSDKManager.getInstance();
    private final List<String> calls = new ArrayList<>();

    private final ILoginEventListener login = new ILoginEventListener() {
        @Override
        public void onLoginSuccess(Bundle bundle) {
            calls.add("success " + bundle.getInt("errCode") + " " + bundle.getString("userID") + " " + bundle.getString("errDesc"));
        }

        @Override
        public void onLoginFaile(Bundle bundle) {
            calls.add("fail " + bundle.getInt("errCode") + " " + bundle.getString("errDesc"));
        }
    };

    private final IPayCallBack payCallBack = new IPayCallBack() {
        @Override
        public void onSuccess(int statusCode, String message, PayParams payParams) {
            calls.add("onSuccess " + statusCode + " " + message);
        }

        @Override
        public void onFail(int statusCode, String message, PayParams payParams) {
            calls.add("onFail " + statusCode + " " + message);
        }
    };

    private PayParams order() {
        PayParams payParams = new PayParams();
        payParams.setPrice("600");
        payParams.setProductId("sku_6");
        return payParams;
    }

    private void signIn() {
        channel.initInLaunchActivity(activity);
        channel.login(activity, null);
    }

    @Test
    public void loginMapsTheChannelCodes() {
        // Codes 0, -102 and -12 each give one callback; -1 gives none, so only three entries are
        // expected.
        for (int code : new int[] {0, -102, -12, -1}) {
            MiCommplatform.nextLoginCode = code;
            channel.login(activity, login);
        }
        String uid = MiCommplatform.getInstance().getMiAccountInfo().getUid();
        String session = MiCommplatform.getInstance().getMiAccountInfo().getSessionId();
        assertEquals(List.of("success 0 " + uid + " " + session, "fail -102 登陆失败", "fail -12 取消登录"), calls);
    }

    @Test
    public void payReturnsSilentlyWithoutAccountOrOnAFastSecondTap() throws Exception {
        channel.initInLaunchActivity(activity);
        // The first pay comes before any login and the last follows a tap within a second. Both
        // return without calling back, so only the middle pay answers, and only its two order
        // events are recorded.
        channel.pay(activity, order(), payCallBack);
        channel.login(activity, null);
        nextTap();
        channel.pay(activity, order(), payCallBack);
        channel.pay(activity, order(), payCallBack);
        waitFor(() -> calls.size() == 1);
        Thread.sleep(300);
        assertEquals(List.of("onFail -2 支付失败"), calls);
        assertEquals(2, orderServer.events().size());
    }

    @Test
    public void payRefusedOrderGivesMinusOne() throws Exception {
        // With the server stopped the order cannot be placed, and pay answers -1.
        orderServer.stop();
        try {
            signIn();
            channel.pay(activity, order(), payCallBack);
            waitFor(() -> calls.size() == 1);
            assertEquals(List.of("onFail -1 支付下单失败"), calls);
        } finally {
            orderServer = null;
        }
    }

    @Test
    public void payMapsTheChannelCodes() throws Exception {
        signIn();
        // Platform codes 0, -18004, -18003 and -5 map to callback codes 0, -1, -2 and -3 and to
        // final order statuses 1, 3, 2 and 2, each after an opening status 0.
        int[] codes = {0, -18004, -18003, -5};
        for (int code : codes) {
            MiCommplatform.nextPayCode = code;
            nextTap();
            channel.pay(activity, order(), payCallBack);
            int answers = calls.size() + 1;
            // Each pay must bring one more callback and two more order events before the next pay
            // starts.
            waitFor(() -> calls.size() == answers && orderServer.events().size() == 2 * answers);
        }
        assertEquals(List.of("onSuccess 0 支付成功", "onFail -1 取消支付", "onFail -2 支付失败", "onFail -3 支付失败"), calls);
        List<String> statuses = new ArrayList<>();
        orderServer.events().forEach(event -> statuses.add(event.get("status")));
        assertEquals(List.of("0", "1", "0", "3", "0", "2", "0", "2"), statuses);
        assertEquals("xiaomi", orderServer.events().get(0).get("pay_type"));
        assertTrue(orderServer.events().get(0).get("notify_url").endsWith("/pay/notify?app_key=YOUR_IXDERIA_APPKEY"));
    }

    @Test
    public void payOfAPriceThatIsNotWholeYuanFailsInsteadOfChargingNothing() throws Exception {
        signIn();
        MiCommplatform.nextPayCode = 0;
        PayParams payParams = order();
        // 1999 fen is 19.99 yuan, not a whole yuan, so pay fails with -3 and final status 2 even
        // though the platform code is 0.
        payParams.setPrice("1999");
        channel.pay(activity, payParams, payCallBack);
        waitFor(() -> calls.size() == 1 && orderServer.events().size() == 2);
        MiCommplatform.nextPayCode = MiCommplatform.UNPAID;
        assertEquals(List.of("onFail -3 支付失败"), calls);
        assertEquals("2", orderServer.events().get(1).get("status"));
    }

    @Test
    public void reportOrderAndExit() {
        channel.miReportOrder("order-1", false, "未发货");
        assertTrue(logged("cpOrderId=order-1,delivery=false,errMsg=未发货"));
        MiCommplatform.nextExitCode = 0;
        // With exit code 0 the first onExit leaves the callback unrun; the second call runs it.
        channel.onExit(activity, () -> calls.add("exit"));
        assertTrue(calls.isEmpty());
        channel.onExit(activity, () -> calls.add("exit"));
        assertEquals(List.of("exit"), calls);
    }
}
