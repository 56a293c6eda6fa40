/*
 * Static bridge between the game layer and the ad, channel and analytics SDKs, with results sent
 * back through the callback interfaces in this package. InitSDK must run first, because every
 * other method uses the Activity it stores. adsShow records the callback and ad position, then
 * either asks for runtime permissions, with the grant result coming back through
 * onRequestPermissionsResult, or goes straight to showAds. showAds requests a rewarded video and
 * maps its close, fail and reward events onto the callback and onto analytics events. payment and
 * showRealName pass purchase and login through the channel SDK, and showRealName persists the
 * login flag that isLoginInit later reads.
 */
package com.norvivel.game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.cytario.ADManager;
import com.cytario.IAdEventListener;
import com.minenix.ChannelSDKManager;
import com.minenix.ILoginEventListener;
import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.ftsdk.bean.PayParams;
import com.ixderia.ftsdk.bean.SGRealNameBean;
import com.ixderia.ftsdk.callback.IPayCallBack;
import com.ixderia.ftsdk.manager.SGSDKManager;
import com.ixderia.ftsdk.thinking.ThinkingAnalyticsUtils;
import com.ixderia.ftsdk.ui.ProtocolNewActivity;
import com.ixderia.ftsdk.utils.AppUtils;
import com.ixderia.ftsdk.utils.DeviceUtils;
import com.ixderia.ftsdk.utils.SharedPrefUtil;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.ixderia.sgsdkproject.sgtool.OrderIdUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtility {

    //广告结果回调
    private static UnityAdsCallback adsCallback;

    /**
     * Lets onRequestPermissionsResult recognize this class's permission request and resume
     * showAds.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Set only by InitSDK; every other method passes it to the SDKs, so calling them before
     * InitSDK hands them null.
     */
    private static Activity mActivity;


    //需要申请的权限列表
    private static List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Last placement given to adsShow, used for all ad analytics events; an empty value stops
     * showAds.
     */
    private static String adPosition;

    public static void InitSDK(Activity activity) {
        mActivity = activity;
        ChannelSDKManager.getInstance().initInFirstActivity(mActivity);
    }

    //SDK初始化
    public static void initSDK(int level,int area,UnityInitSdkCallback initCallback,UnityShowPrivacyCallback privacyCallback) {
        SGDebug.d("oaid:" + DeviceUtils.getOAID(mActivity));
        SGDebug.d("level_up:" + level + " area_up:" + area);

        try {
            // Level and area are stored as strings before SDK init, the same way sdkEvent updates
            // them on level_up and area_up.
            SGRealNameBean.setLevel(String.valueOf(level));
            SGRealNameBean.setArea(String.valueOf(area));
            SGSDKManager.getInstance().init(mActivity, (code, msg) -> SGDebug.d(msg));
            // The privacy callback receives the persisted login flag, which is true only after
            // showRealName has succeeded on this device.
            privacyCallback.OnConfirm(isLoginInit());
            ChannelSDKManager.getInstance().initInLaunchActivity(mActivity);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //广告
    public static void adsShow(String img_id, String ad_position, UnityAdsCallback callback) {

        // Callback and position are stored before the early returns, so even an ignored call
        // replaces them.
        adsCallback = callback;
        adPosition = ad_position;
        SGDebug.d("adsShow: ad_position：" + ad_position);
        if (mActivity == null) return;
        // Continues only when AppUtils.isFastClick returns true.
        if (!AppUtils.isFastClick()) return;
        // When a permission is missing, the list is copied into an array of the same size and
        // requested; once it is granted, onRequestPermissionsResult calls showAds.
        if (!checkAndRequestPermissions()) {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(mActivity, permissions, PERMISSION_REQUEST_CODE);
        } else {
            showAds();
        }
    }

    private static void showAds() {
        // An empty position means no ad is requested and no callback fires.
        if (adPosition.equals("")) return;
        ADManager.getInstance().initInFirstActivity(mActivity);

        try {
            // The button-click event is tracked before the ad request, so it is recorded even if
            // loading fails.
            JSONObject ad = new JSONObject();
            ad.put("ad_type", "激励视频");
            ad.put("ad_position", adPosition);
            SGSDKManager.getInstance().trackSDK(mActivity, "gt_ad_button_click", ad);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try{
            ADManager.getInstance().showRewareVideAd(mActivity, "", new IAdEventListener() {
                // Each terminal event, whether fail, reward or close, notifies the callback and
                // tracks gt_ad_show_end_ad_type with a matching result value.
                @Override
                public void onFaild(Bundle bundle) {
                    SGDebug.i("ads onFaild");
                    adsCallback.OnAdsFail();
                    try {
                        JSONObject ad = new JSONObject();
                        ad.put("ad_type", "激励视频");
                        ad.put("ad_position", adPosition);
                        ad.put("result", "fail");
                        SGSDKManager.getInstance().trackSDK(mActivity, "gt_ad_show_end_ad_type", ad);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReady(Bundle bundle) {
                    SGDebug.i("ads onReady");
                }

                @Override
                public void onShow(Bundle bundle) {
                    // Ad timing starts on show and is finished and counted on reward.
                    SGSDKManager.getInstance().taStartadTime(mActivity, adPosition);

                    SGDebug.i("ads onShow");
                }

                @Override
                public void onReward(Bundle bundle) {

                    SGSDKManager.getInstance().taFinishadTime(mActivity);
                    SGSDKManager.getInstance().taTotalAdtimes(mActivity);

                    SGDebug.i("ads onReward");
                    adsCallback.OnAdsEarned();
                    try {
                        JSONObject ad = new JSONObject();
                        ad.put("ad_type", "激励视频");
                        ad.put("ad_position", adPosition);
                        ad.put("result", "success");

                        SGSDKManager.getInstance().trackSDK(mActivity, "gt_ad_show_end_ad_type", ad);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClick(Bundle bundle) {
                    SGDebug.i("ads onClick");
                }

                @Override
                public void onClose(Bundle bundle) {
                    SGDebug.i("ads onClose");
                    adsCallback.OnAdsClose();
                    try {
                        JSONObject ad = new JSONObject();
                        ad.put("ad_type", "激励视频");
                        ad.put("ad_position", adPosition);
                        ad.put("result", "close");
                        SGSDKManager.getInstance().trackSDK(mActivity, "gt_ad_show_end_ad_type", ad);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e){
            // An exception while starting the request is only logged; the callback is not
            // notified.
            SGDebug.e("ads onFaild" + e.getMessage());
        }

    }
    //事件上报


    public static void sdkEvent(final Activity o, String msg, String msg_value) {
        SGDebug.d("sdkEvent");
    }

    /**
     * Int variant: msg is the event name and super-property key, and msg_value is the property
     * key; for example ("level_up", "level", 7) tracks {"level":7} and sets the real-name level to
     * "7".
     */
    public static void sdkEvent(String msg, String msg_value, int value) {
        SGDebug.d("sdkEvent2" + "事件名:" + msg + " 事件属性：" + msg_value + " 事件值：" + value);
        try {
            JSONObject properties = new JSONObject();
            properties.put(msg_value, value);
            SGSDKManager.getInstance().trackSDK(mActivity, msg, properties);
            SGSDKManager.getInstance().setLevelSuperProperties(mActivity, msg, value);
            SGSDKManager.getInstance().taLevelUpdate(mActivity, msg, value);
            if (msg.equals("level_up")) {
                SGRealNameBean.setLevel(String.valueOf(value));
            } else if (msg.equals("area_up")) {
                SGRealNameBean.setArea(String.valueOf(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String variant: unlike the int variant, msg_value rather than msg is the key passed to the
     * super-property and level-update calls.
     */
    public static void sdkEvent(String msg, String msg_value, String value) {
        SGDebug.d("sdkEvent2" + "事件名:" + msg + " 事件属性：" + msg_value + " 事件值：" + value);
        try {
            JSONObject properties = new JSONObject();
            properties.put(msg_value, value);
            SGSDKManager.getInstance().trackSDK(mActivity, msg, properties);
            SGSDKManager.getInstance().setLevelSuperProperties(mActivity, msg_value, value);
            SGSDKManager.getInstance().taLevelUpdate(mActivity, msg_value, value);
            if (msg.equals("level_up")) {
                SGRealNameBean.setLevel(String.valueOf(value));
            } else if (msg.equals("area_up")) {
                SGRealNameBean.setArea(String.valueOf(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //支付
    public static void payment(final String skuId, final int skuValue, final String orderId, final UnityPaymentCallback callback) {
        // The caller's orderId becomes the product name and description; the app order id is
        // freshly generated by OrderIdUtils with argument 20.
        PayParams payParams = new PayParams();

        payParams.setAppOrderId(OrderIdUtils.createOrderId(20));
        // skuValue goes through AmountUtils.changeY2F before it is set as the price, while the
        // analytics calls below receive the raw skuValue.
        payParams.setPrice(AmountUtils.changeY2F(Long.valueOf(skuValue)));

        payParams.setProductId(skuId);
        payParams.setProductName(orderId);
        payParams.setProductDesc(orderId);
        payParams.setUserId(SGRealNameBean.getMid());

        ChannelSDKManager.getInstance().pay(mActivity, payParams, new IPayCallBack() {
            @Override
            public void onSuccess(int code, String msg, PayParams payParams) {
                // The caller is told of success before analytics confirmation and the delivery
                // report, both keyed by the SDK order id.
                SGSDKManager.getInstance().taLastPayTime(mActivity);
                callback.OnPaySuc(payParams.getProductId());
                SGSDKManager.getInstance().confirmBuyTA(mActivity, payParams.getProductName(), payParams.getSdkOrderId(), skuValue, payParams.getUserId(), "成功");
                ChannelSDKManager.getInstance().miReportOrder(payParams.getSdkOrderId(), true, "发货成功");
            }

            @Override
            public void onFail(int code, String msg, PayParams payParams) {
                callback.OnPayFail(msg);
                // The failure record uses the app order id instead of the SDK order id.
                SGSDKManager.getInstance().confirmBuyTA(mActivity, payParams.getProductName(), payParams.getAppOrderId(), skuValue, payParams.getUserId(), "失败");
            }
        });
    }

    //微信
    public static void wxLogin(final UnityLoginStateCallback callback) {
        SGDebug.d("wxLogin");
    }

    //检查是否已经绑定微信登录
    public static void wxCheckLogin(final UnityLoginCheckCallback callback) {
        SGDebug.d("wxCheckLogin");
    }

    public static void showPrivacy(int level) {
        // The protocol screen opens only when AppUtils.isFastClick returns true.
        if(AppUtils.isFastClick())
        ProtocolNewActivity.actionStart(mActivity,level);
    }

    public static void getRealName(final UnityCheckRealNameCallback callback) {
        // Answers synchronously from the persisted flag without contacting any SDK.
        boolean isLogin = isLoginInit();
        callback.OnCheck(isLogin);
        SGDebug.d("getRealName:");
    }

    public static boolean isLoginInit(){
        // Defaults to false; only a successful showRealName writes true.
        return SharedPrefUtil.getBoolean(mActivity,"sg_user_info","is_login",false);
    }



    //获取渠道数据
    public static String getChannel() {
         return DeviceUtils.getIxderiaChannel(mActivity);
    }


    //  显示实名制
    public static void showRealName(final UnityShowRealNameCallback callback) {
        SGDebug.d("ShowRealName");
        // On success the user id from the bundle is passed to the callback with the device id, set
        // as the analytics identity and stored, and the login flag is persisted.
        ChannelSDKManager.getInstance().login(mActivity, new ILoginEventListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                SGDebug.i("lgoin " + bundle.getString("userID"));
                String userID = bundle.getString("userID");
                callback.OnRealSuc(userID, DeviceUtils.getDeviceId(mActivity));
                SGSDKManager.getInstance().setSuperProperties(mActivity, userID);
                ThinkingAnalyticsUtils.accountId(mActivity, userID);
                SGRealNameBean.setUnid(userID);
                SharedPrefUtil.editBoolean(mActivity,"sg_user_info","is_login",true);
            }

            @Override
            public void onLoginFaile(Bundle bundle) {
                callback.OnRealFail();
            }
        });
    }

    private static void queryMissOrder(final UnityMissOrderCallback callback) {
        SGDebug.d("queryMissOrder start");
    }




    // 退出应用
    public static void onDestroy(Activity activity) {
        // Channel SDK cleanup runs first, then the ad manager releases its reward ad.
        ChannelSDKManager.onDestroy();
        ADManager.getInstance().onDestroy();
    }



    /**
     * Must be forwarded from the activity's own permission callback; other request codes are
     * ignored. On denial only a toast appears and the ads callback is never called.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PERMISSION_REQUEST_CODE == requestCode) {
            if (hasNecessaryPMSGranted()) {
                showAds();
            } else {
                Toast.makeText(mActivity, "应用缺少SDK运行必须的READ_PHONE_STATE权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            }
        }
    }

    //权限控制
    private static boolean checkAndRequestPermissions() {

        // Cleared so that permissions granted since an earlier call are not requested again.
        mNeedRequestPMSList.clear();

        //READ_PHONE_STATE权限
        if (ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        //存储权限
        if (ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // True only when both permissions are already granted.
        if (mNeedRequestPMSList.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * 判定是否已授予READ_PHONE_STATE和存储权限
     */
    private static boolean hasNecessaryPMSGranted() {

        // Checks the two permissions afresh instead of using grantResults.
        if (ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public static boolean adsReady() {
        // Always true, whatever the state of any ad load.
        return true;
    }


    public static void onResume(Activity activity) {

    }


    public static void onPause(Activity activity) {

    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
    public static String getChannelType(){
        // Returns a fixed string, independent of DeviceUtils.getIxderiaChannel used by getChannel.
        return "channel";
    }


}
