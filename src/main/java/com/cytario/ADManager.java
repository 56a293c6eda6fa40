/*
 * Wraps a mobile ad SDK as a single shared instance that initializes the SDK from the Application
 * and then shows banner, interstitial and rewarded-video ads in a given Activity. Each show method
 * builds a fresh SDK ad object, starts a load, and displays the ad from inside the load-success
 * callback. Ad events reach the caller through listener adapters built from the scene name and the
 * caller's IAdEventListener. The fields hold the current banner container, the current ad objects
 * and a guard for a pending reward request. initInApplicationCreate has to run before any show
 * call, and onDestroy releases the last loaded reward ad.
 */
package com.cytario;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.vivoadlib.adEventsListeners.MyBannerAdListener;
import com.vivoadlib.adEventsListeners.MyInterstitialAdListener;
import com.vivoadlib.adEventsListeners.MyRewardVideoMediaListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class ADManager {
    /**
     * Created eagerly; because the constructor is private, getInstance is the only way to reach
     * it.
     */
    private static final ADManager INSTANCE = new ADManager();
    public static Class GameLaunchActivityClass;
    /**
     * Null until the first showBannerAd; each later showBannerAd replaces it, and closeBannerAd
     * uses it to detach the current banner.
     */
    private FrameLayout bannerAdContainer;
    private BannerAd bannerAd;
    private FrameLayout.LayoutParams bannerContainerLayoutParams;
    private InterstitialAd interstitialAd;
    /**
     * Non-null only while a reward load is pending; both load callbacks reset it, so
     * showRewareVideAd drops overlapping requests instead of queueing them.
     */
    private MMAdRewardVideo rewardVideo;
    /**
     * Last successfully loaded reward ad, kept so onDestroy can release it; each new successful
     * load overwrites it.
     */
    private MMRewardVideoAd rewardVideoAd;

    private ADManager() {

    }

    public static ADManager getInstance() {
        return INSTANCE;
    }

    //初始化
    public void initInApplicationCreate(Application application) {
        String appId = "YOUR_MIMO_APP_ID";
        String appName = "合并动物城";

// 初始化MIMO广告平台，必须在Application中执行
        MiMoNewSdk.init(application, appId, appName, new MIMOAdSdkConfig.Builder()
                        .setDebug(true)   // 设置Debug模式，打印详细日志，上线需要设为false
                        .build(),
                new IMediationConfigInitListener() {
                    // Both init callbacks only log, and no field records the outcome, so the show
                    // methods never check whether init succeeded.
                    @Override
                    public void onSuccess() {
                        Log.d("AndLOG", "MimoSdk init success");
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e("AndLOG", "MimoSdk init fail, code=" + i);
                    }
                });
    }

    public void initInFirstActivity(Activity activity) {

    }

    public void initInGameActivity(Activity activity) {
    }

    /**
     * Leaves exactly one banner container attached: the old one is torn down, then a new
     * full-width container is laid over the activity content with addContentView.
     */
    private void initBannerAdContainer(Activity activity) {

        //先关闭已存在的banner
        if (bannerAdContainer != null) {
            // Destroys the old banner and detaches its container before the fields are
            // overwritten; otherwise it would stay on screen with no reference left to remove it.
            closeBannerAd();
        }

        // 初始化容器和布局参数
        bannerAdContainer = new FrameLayout(activity);
        bannerContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // 横屏置顶，竖屏置底
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bannerContainerLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            bannerContainerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        //传入bannerContainer和布局参数，用于将bannerContainer加载到contentView中（建议）
        activity.addContentView(bannerAdContainer, bannerContainerLayoutParams);

    }

    public void showBannerAd(final Activity activity, final String senceName, final IAdEventListener adEventListener) {
        // The container has to exist first, because the load-success callback shows into whatever
        // bannerAdContainer holds when it fires.
        initBannerAdContainer(activity);

        bannerAd = new BannerAd();
        //加载广告时，传入广告位ID（线上不要使用测试广告位ID，应该替换为正式广告位）
        bannerAd.loadAd("", new BannerAd.BannerLoadListener() {
            @Override
            public void onBannerAdLoadSuccess() {
                // The adapter forwards banner events to the caller together with the scene name.
                bannerAd.showAd(activity, bannerAdContainer, new MyBannerAdListener(senceName, adEventListener));
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                // A load failure only shows the SDK's message as a toast; the caller's listener is
                // not notified.
                Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 在bannerAdContainer中移除并删除bannerAd实例
     */
    public void closeBannerAd() {

        // Does nothing if no banner was ever shown.
        if (bannerAdContainer != null) {
            //销毁广告
            if (bannerAd != null) {
                bannerAd.destroy();
            }

            //bannerContainer的移除
            bannerAdContainer.removeAllViews();
            // The parent is looked up because the container was attached through addContentView;
            // it is null if the container is already detached.
            ViewGroup parent = (ViewGroup) bannerAdContainer.getParent();
            if (parent != null) {
                parent.removeView(bannerAdContainer);
            }
        }
    }

    /**
     * 插屏
     *
     * @param activity      游戏主要活动
     * @param senceName     触发广告的广告位
     * @param adEventListener 广告事件回调
     */

    public void showInterAd(final Activity activity, final String senceName, final IAdEventListener adEventListener) {
        // The previous interstitial is destroyed before the field is replaced, so at most one is
        // held.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd();
        //加载广告时，传入广告位ID（线上不要使用测试广告位ID，应该替换为正式广告位）
        interstitialAd.loadAd("",new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                // The ad is shown on request success; the load-success and load-failure callbacks
                // are empty, so a failure never reaches the listener.
                interstitialAd.show(activity, new MyInterstitialAdListener(senceName,adEventListener));
            }

            @Override
            public void onAdLoadSuccess() {
            }

            @Override
            public void onAdLoadFailed(int i, String s) {

            }
        });
    }

    /**
     * 激励视频
     *
     * @param activity      游戏主要活动
     * @param senceName     触发广告的广告位
     * @param adEventListener 广告事件回调
     */

    public void showRewareVideAd(final Activity activity, final String senceName, final IAdEventListener adEventListener) {

        // Returns while an earlier reward load is still pending.
        if (rewardVideo != null){
            return;
        }
        //创建请求广告的配置信息实体
        MMAdConfig adConfig = new MMAdConfig();
        //设置是否支持deeplink
        adConfig.supportDeeplink = true;
        //设置视频图片资源拉取的宽度，单位：像素
        adConfig.imageWidth = 1080;
        //设置视频图片资源拉取的高度，单位：像素
        adConfig.imageHeight = 1920;
        //设置视频播放view的宽度，单位：像素
        adConfig.viewWidth = 1080;
        //设置视频播放view的高度，单位：像素
        adConfig.viewHeight = 1920;
        //设置视频奖励的数量
        adConfig.rewardCount = 5;
        //设置视频广告播放所在的activity
        adConfig.setRewardVideoActivity(activity);

        rewardVideo = new MMAdRewardVideo(activity,"YOUR_REWARD_VIDEO_AD_ID");

        // onCreate is called before load on the same object.
        rewardVideo.onCreate();

        //加载广告
        rewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // A successful request that returns a null ad counts as no fill and is only
                // logged.
                if (ad != null) {
                    rewardVideoAd = ad;
                    // The interaction listener is set before showAd so that show, reward and close
                    // events reach the adapter.
                    ad.setInteractionListener(new MyRewardVideoMediaListener(senceName, adEventListener));
                    ad.showAd(activity);
                } else {
                    Log.e("AndLOG", "广告请求成功，但无填充");
                }
                // Cleared in both outcomes so the next showRewareVideAd can start a new request.
                rewardVideo = null;
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.e("AndLOG", "广告加载失败" + mmAdError.toString());
                rewardVideo = null;
                // The toast shows the SDK's external error code.
                Toast.makeText(activity, "广告加载失败 错误码:" + mmAdError.externalErrorCode, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void loadRewareAd(Activity activity) {

    }

    public void showNativeAd(Activity activity, String senceName, IAdEventListener listener){

    }

    /**
     * Only the reward ad is released here; banner and interstitial objects are left as they are.
     */
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    public void appExit(Activity activity) {

    }
}
