/*
 * Connects the game's login, payment, order reporting and exit calls to the Mi game-center SDK
 * through one eagerly created singleton. initInLaunchActivity must run before pay, because it
 * creates the OrderEventMrg and resolves the pay-event URL that pay and payStart use; until then
 * mOrderEventMrg is null. A payment first posts an order event with status "0", and only if that
 * callback reports true does payStart begin the Mi payment. payStart passes the result to the
 * IPayCallBack and posts it again as status "1", "2" or "3". Login results reach an
 * ILoginEventListener as Bundles, and exit confirmation reaches an IExitAppListener.
 */
package com.minenix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cynevel.sdk.utils.SGDebug;
import com.ixderia.ftsdk.bean.PayParams;
import com.ixderia.ftsdk.bean.SGRealNameBean;
import com.ixderia.ftsdk.callback.IPayCallBack;
import com.ixderia.ftsdk.manager.SGSDKManager;
import com.ixderia.ftsdk.pay.order.IOrderCallback;
import com.ixderia.ftsdk.pay.order.OrderEventMrg;
import com.ixderia.ftsdk.pay.order.OrderEventUtils;
import com.ixderia.ftsdk.request.SDKCoreManager;
import com.ixderia.ftsdk.utils.AppUtils;
import com.ixderia.ftsdk.utils.DeviceUtils;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.Map;

/**
 * 渠道SDK管理类
 */
public class ChannelSDKManager {

	/**
	 * Created at class load; with the private constructor, this is the only instance getInstance
	 * returns.
	 */
	private static ChannelSDKManager INSTANCE = new ChannelSDKManager();
	/**
	 * Set to the Mi uid on each successful login.
	 */
	private String userId;
	/** 充值事件上报类 */
	protected OrderEventMrg mOrderEventMrg;
	/**
	 * Empty until initInLaunchActivity fills it; every sendPayEvent call in this class posts to
	 * this URL.
	 */
	protected String payEventUrl = "";

	private ChannelSDKManager() {

	}

	public static ChannelSDKManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 游戏的application中调用
	 */
	public void iniInApplicationCreate(Application pApplication) {

	}

	public void initInLaunchActivity(Activity pActivity) {
		mOrderEventMrg = new OrderEventMrg(pActivity);
		OrderEventUtils.setPayType("xiaomi");
		payEventUrl = OrderEventUtils.getOrderUrl(DeviceUtils.getAppKey(pActivity));
	}

	public void initInFirstActivity(Activity pActivity) {
		MiCommplatform.getInstance().onUserAgreed(pActivity);
	}

	public static void onDestroy() {

	}
	
	/** 登录 */
	public void login(Activity pActivity, final ILoginEventListener loginEventListener) {
		MiCommplatform.getInstance().miLogin(pActivity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				// Code 0 is success, while -102 and -12 both go to onLoginFaile, described as 登陆失败
				// and 取消登录. Any other code is only logged through SGDebug.d, so it appears only in
				// debug mode, and no listener method runs.
				switch (code) {
					case 0: {
						String uid = accountInfo.getUid();
						String sessionId = accountInfo.getSessionId();

						// userId is recorded even when no listener was passed.
						userId = uid;
						if (null != loginEventListener) {
							// The success Bundle carries errCode 0, the uid under "userID" and the
							// Mi session id under the key "errDesc".
							Bundle mBundle = new Bundle();
							mBundle.putInt("errCode", code);
							mBundle.putString("errDesc", sessionId);
							mBundle.putString("userID", uid);
							loginEventListener.onLoginSuccess(mBundle);
						}
					}
					break;

					case -102: {
						if (null != loginEventListener) {
							Bundle mBundle = new Bundle();
							mBundle.putInt("errCode", code);
							mBundle.putString("errDesc", "登陆失败");
							loginEventListener.onLoginFaile(mBundle);
						}
					}
					break;
					case -12: {
						if (null != loginEventListener) {
							Bundle mBundle = new Bundle();
							mBundle.putInt("errCode", code);
							mBundle.putString("errDesc", "取消登录");
							loginEventListener.onLoginFaile(mBundle);
						}
					}
					break;
					default:
						SGDebug.d("返回码: = " + code);
						break;
				}//end switch

			}
		});
	}

	// ************************* 支付相关代码************************

	/**
	 * 支付操作
	 * @param pPayParams 支付参数
	 * @param pPayCallBack 支付结果回调
	 */
	public void pay(Activity pActivity, PayParams pPayParams, IPayCallBack pPayCallBack)
	{
		// If AppUtils.isFastClick() returns false, or no Mi account info is available, pay returns
		// without calling pPayCallBack, so the caller gets no result for that attempt.
		if (!AppUtils.isFastClick()) {
			return;
		}
        MiAccountInfo info = MiCommplatform.getInstance().getMiAccountInfo();
        if(info == null){
            return;
        }

		String priceStr = pPayParams.getPrice();
		double pricef;
		try {
			pricef = Double.parseDouble(AmountUtils.changeF2Y(priceStr));
		} catch (Exception e1) {
			e1.printStackTrace();
			// A price that fails to parse becomes 0.0 here, and that value reaches showBuyTA and
			// orderReportShushu; payStart parses the price again as an int and handles its own
			// failure.
			pricef = 0.0;
		}

		pPayParams.setPayNotifyUrl(OrderEventUtils.getPayCallbackUrl(DeviceUtils.getAppKey(pActivity)));
		SGDebug.d("NotifyUrl = "+pPayParams.getPayNotifyUrl());
		mOrderEventMrg.packPayParams(pPayParams, SGRealNameBean.getMid());
        final String orderId = pPayParams.getSdkOrderId();
		final Map<String, String> payEventParmsMap = mOrderEventMrg.packPayEventData(pPayParams);
		// finalPrice exists because pricef is assigned in both try and catch, so it is not
		// effectively final and could not be read inside the anonymous callback.
		double finalPrice = pricef;
        // Status "0" marks the order being placed; the callback's flag decides whether the Mi
        // payment starts or the caller gets onFail(-1).
        mOrderEventMrg.sendPayEvent(payEventUrl, payEventParmsMap, "0", new IOrderCallback() {
			@Override
			public void onCallback(boolean isOnlineGame) {
				if (isOnlineGame) {
					SGDebug.d("isOnlineGame order succ , start pay");
					SGSDKManager.getInstance().showBuyTA(pActivity,
							pPayParams.getProductName(),
							pPayParams.getProductId(),
							finalPrice);
					payStart(pActivity, pPayParams, pPayCallBack, payEventParmsMap);
					// A failure in this analytics report is printed and swallowed, so it cannot
					// escape the callback after payStart has already run.
					try {
						SDKCoreManager.getInstance().orderReportShushu(pActivity, pPayParams.getProductName(),
								pPayParams.getProductId(),
								Double.toString(finalPrice),
								orderId, pPayParams.getUserId(), "xiaomi");
					}catch (Exception e){
						e.printStackTrace();
					}
				} else {
					pPayCallBack.onFail(-1, "支付下单失败", pPayParams);
				}
			}
		});

    }
    /**
     * Maps Mi result codes to callbacks: 0 gives onSuccess; -18004 gives -1 with event "3"; -18003
     * gives -2 and any other code gives -3, both with event "2". A price that is not whole yuan
     * gives -3 with event "2" without starting the Mi payment.
     */
    private void payStart(Activity pActivity,PayParams pPayParams, final IPayCallBack pPayCallBack, final Map<String, String> pPayEventParmsMap)
    {
		int price = 0;
		try {
			// Mi takes whole yuan, so a price that is not a whole yuan fails the payment.
			price = Integer.parseInt(AmountUtils.changeF2Y(pPayParams.getPrice()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			pPayCallBack.onFail(-3,"支付失败", pPayParams);
			mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
			return;
		}
		SGDebug.e("支付金额：" + price);
		MiBuyInfo info = new MiBuyInfo();
		info.setCpOrderId(pPayParams.getSdkOrderId());
		info.setCpUserInfo(pPayParams.getAppOrderId());// 用户信息
		info.setAmount(price);
		MiCommplatform.getInstance().miUniPay(pActivity, info, new OnPayProcessListener() {

					@Override
					public void finishPayProcess(int code) {
						switch (code) {
						case 0:// 购买成功
							SGDebug.e("购买成功 code：" + code);
							pPayCallBack.onSuccess(0,"支付成功",pPayParams);
							// Each branch calls pPayCallBack first and then posts the matching
							// event status with a null callback, so the event result is never
							// awaited.
							mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "1", null);
							break;
						case -18004:// 取消购买
							SGDebug.e("取消购买 错误码：" + code);
							pPayCallBack.onFail(-1,"取消支付", pPayParams);
							mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "3", null);
							break;
						case -18003:
							SGDebug.e("购买失败 错误码：" + code);
							pPayCallBack.onFail(-2,"支付失败", pPayParams);
							mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
							break;
						default:
							SGDebug.e("购买失败 错误码：" + code);
							pPayCallBack.onFail(-3,"支付失败", pPayParams);
							mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
							break;
						}
					}
				});
		
    }

	/**
	 * Passes the CP order id, whether delivery succeeded, and an error message to the Mi SDK's
	 * order report.
	 */
	public void miReportOrder(String cpOrderId, boolean ret, String errMsg){
		MiReportOrder order = new MiReportOrder();
		order.setCpOrderId(cpOrderId);
		order.setDelivery(ret);
		order.setErrMsg(errMsg);
		MiCommplatform.getInstance().miReportOrder(order);
	}
    //***************************************************
    
	public void onExit(Activity pActivity,final IExitAppListener iExitAppListener) {
		MiCommplatform.getInstance().miAppExit(pActivity,new OnExitListner() {
			@Override
			public void onExit(int code) {
				// Only code 10001 calls onExitConfirm; any other exit code is ignored, and the
				// listener hears nothing.
				if (code == 10001) {//退出当前游戏，结束
					iExitAppListener.onExitConfirm();
				}
			}
		});
	}
		    
}
