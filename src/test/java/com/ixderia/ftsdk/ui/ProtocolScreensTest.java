/*
 * Drives the agreement screens under Robolectric. Each test starts a screen through its static
 * actionStart on the base activity, then builds the started activity from the recorded intent with
 * open. It then checks the title, the text or loaded web page, and that the close view finishes
 * the screen. Views are looked up by resource name through view, so the tests depend on layout ids
 * and not on generated R fields. Links are checked with clickLinks, which taps every ClickableSpan
 * and pairs its text with the jumpUrl extra of the activity it started.
 */
package com.ixderia.ftsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixderia.ftsdk.ui.dialog.ProtocolDialogView;
import com.norvivel.game.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class ProtocolScreensTest extends SdkTestBase {

    private static <T extends View> T view(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    /**
     * The order matters: actionStart records an intent on the base activity, and open takes that
     * next started intent to build the screen, so each call picks up the intent it just caused.
     */
    private ProtocolActivity protocol(int number) {
        ProtocolActivity.actionStart(activity, number);
        return open(activity, ProtocolActivity.class);
    }

    @Test
    public void protocolActivityShowsTheAgreementFromAssets() {
        ProtocolActivity service = protocol(1);
        assertEquals("服务协议", ((TextView) view(service, "title")).getText().toString());
        assertTrue(((TextView) view(service, "sg_protocol_text")).getText().toString().startsWith("服务协议\r\n\r\n欢迎使用本游戏"));
        assertEquals(View.GONE, view(service, "sg_protocol_bottom").getVisibility());

        // Number 2 shows the bottom view; tapping it starts an activity whose jumpUrl extra is
        // "1".
        ProtocolActivity privacy = protocol(2);
        assertTrue(((TextView) view(privacy, "sg_protocol_text")).getText().toString().startsWith("隐私政策"));
        View bottom = view(privacy, "sg_protocol_bottom");
        assertEquals(View.VISIBLE, bottom.getVisibility());
        bottom.performClick();
        assertEquals("1", shadowOf(privacy).getNextStartedActivity().getStringExtra("jumpUrl"));
        view(privacy, "close").performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void childrenPolicyLinksOpenTheJumpPages() {
        // Number 3 builds its text with three clickable spans, whose jumpUrl extras are 2, 3 and 4
        // in span order.
        ProtocolActivity children = protocol(3);
        TextView text = view(children, "sg_protocol_text");
        List<String> links = clickLinks(text, () -> shadowOf(children).getNextStartedActivity().getStringExtra("jumpUrl"));
        assertEquals(List.of("《与第三方共享个人信息清单》=2", "《已收集个人信息清单》=3", "https://www.gamestudio.example=4"), links);
        // setText rebuilds the spans on the given view from new text, so the view now carries only
        // the one link, still mapped to 3, and the trailing full stop stays outside the span.
        children.setText("《已收集个人信息清单》。", text);
        assertEquals(List.of("《已收集个人信息清单》=3"), clickLinks(text, () -> shadowOf(children).getNextStartedActivity().getStringExtra("jumpUrl")));
        assertEquals(View.GONE, view(children, "sg_protocol_bottom").getVisibility());
    }

    @Test
    public void protocolNewActivityShowsEachAgreementPage() {
        String[][] pages = {
                {"用户协议", "https://uc.gamestudio.example/protocol/annex.html"},
                {"隐私协议", "https://www.partner-site.example/agreement_gw.html"},
                {"儿童协议", "https://www.publisher.example/protocol/children_protocol.html"},
                {"适龄提示", "https://publisher.example/protocol/shiling_tips.html"}};
        for (int number = 1; number <= 4; number++) {
            ProtocolNewActivity.actionStart(activity, number);
            ProtocolNewActivity page = open(activity, ProtocolNewActivity.class);
            assertEquals(pages[number - 1][0], ((TextView) view(page, "title")).getText().toString());
            assertEquals(pages[number - 1][1], shadowOf((WebView) view(page, "webview")).getLastLoadedUrl());
            view(page, "close").performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void jumpActivityShowsThePageOfItsNumber() {
        // Index 1 is the second link, the one mapped to 3 above; onClick gets a null view, so the
        // test passes only if the span does not use the view it is given.
        ProtocolActivity children = protocol(3);
        Spanned spanned = (Spanned) ((TextView) view(children, "sg_protocol_text")).getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[1].onClick(null);
        JumpActivity jump = open(children, JumpActivity.class);
        assertEquals("已收集个人信息清单", ((TextView) view(jump, "title")).getText().toString());
        assertEquals("https://gamestudio.example/protocol/annex2.html", shadowOf((WebView) view(jump, "webview")).getLastLoadedUrl());
        view(jump, "close").performClick();
        assertTrue(jump.isFinishing());
    }

    @Test
    public void protocolDialogShowsTheAssetFullScreen() {
        ProtocolDialogView dialogView = new ProtocolDialogView();
        dialogView.showPrivacyDialog(activity, "儿童隐私政策");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        WebView webView = dialog.findViewById(activity.getResources().getIdentifier("webview", "id", activity.getPackageName()));
        assertEquals("file:///android_asset/sg_privacy_children.txt", shadowOf(webView).getLastLoadedUrl());
        // Close only dismisses the dialog; the host activity finishes only through onBackPressed.
        dialog.findViewById(activity.getResources().getIdentifier("close", "id", activity.getPackageName())).performClick();
        assertFalse(dialog.isShowing());
        dialogView.onBackPressed(activity);
        assertTrue(activity.isFinishing());
    }
}
