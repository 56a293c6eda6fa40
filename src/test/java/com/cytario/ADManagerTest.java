/*
 * Tests ADManager's reward video, banner and interstitial under Robolectric. Each listener
 * callback is recorded as "event sceneName" so that the whole sequence can be compared at once.
 * Load failures are set up with MiMoNewSdk.failNextLoad and checked through the latest toast. The
 * banner test also checks where the container sits in each orientation, and that closeBannerAd
 * detaches and empties it.
 */
package com.cytario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvivel.game.SdkTestBase;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ADManagerTest extends SdkTestBase {
    private final ADManager ads = ADManager.getInstance();
    /**
     * JUnit makes a new test object for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final IAdEventListener listener = new IAdEventListener() {
        private void add(String event, Bundle bundle) {
            // Only the scene name is recorded; error codes in onFaild bundles are not checked
            // here.
            events.add(event + " " + bundle.getString("senceName"));
        }

        @Override
        public void onFaild(Bundle bundle) {
            add("onFaild", bundle);
        }

        @Override
        public void onReady(Bundle bundle) {
            add("onReady", bundle);
        }

        @Override
        public void onShow(Bundle bundle) {
            add("onShow", bundle);
        }

        @Override
        public void onReward(Bundle bundle) {
            add("onReward", bundle);
        }

        @Override
        public void onClick(Bundle bundle) {
            add("onClick", bundle);
        }

        @Override
        public void onClose(Bundle bundle) {
            add("onClose", bundle);
        }
    };

    @Test
    public void rewardVideoForwardsItsEvents() {
        ads.showRewareVideAd(activity, "shop", listener);
        // A reward video that plays through reports show, then reward, then close.
        assertEquals(List.of("onShow shop", "onReward shop", "onClose shop"), events);
    }

    @Test
    public void rewardVideoLoadFailureShowsTheCodeAndAllowsTheNextLoad() {
        MiMoNewSdk.failNextLoad(5, "no fill");
        ads.showRewareVideAd(activity, "shop", listener);
        // The reward video's failure toast carries the error code, and no listener callback fires.
        assertEquals("广告加载失败 错误码:5", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), events);
        // The second call gives the full three events, so a failed load does not block the next
        // one.
        ads.showRewareVideAd(activity, "shop", listener);
        assertEquals(3, events.size());
    }

    private FrameLayout bannerIn(Activity game) {
        ads.showBannerAd(game, "top", listener);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner's container is the last child added to the content view and holds exactly one
        // view.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(1, container.getChildCount());
        return container;
    }

    private static int gravity(FrameLayout container) {
        return ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity;
    }

    @Test
    public void bannerSitsOnTopInLandscapeAndAtTheBottomInPortraitUntilClosed() {
        // Default qualifiers are portrait, where the banner sits at the bottom.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(bannerIn(activity)));
        // New qualifiers apply to activities built afterwards, which is why a second activity is
        // built for the landscape case.
        RuntimeEnvironment.setQualifiers("land");
        FrameLayout container = bannerIn(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(container));
        // One onShow for each of the two banners.
        assertEquals(List.of("onShow top", "onShow top"), events);
        // The check is on the landscape container, the one from the most recent showBannerAd call.
        ads.closeBannerAd();
        assertNull(container.getParent());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerLoadFailureShowsTheMessage() {
        MiMoNewSdk.failNextLoad(3, "banner no fill");
        ads.showBannerAd(activity, "top", listener);
        // Unlike the reward video, the banner's failure toast shows the message alone, with no
        // code.
        assertEquals("banner no fill", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), events);
    }

    @Test
    public void interstitialShowsAndCloses() {
        ads.showInterAd(activity, "level_end", listener);
        // An interstitial reports only show and close, with no reward.
        assertEquals(List.of("onShow level_end", "onClose level_end"), events);
    }
}
