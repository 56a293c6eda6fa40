/*
 * Carries the parameters of one payment order between the game and the SDK as a serializable bean.
 * Most string fields start as empty strings and price starts as "0", so an unset field reads back
 * as empty rather than null unless a caller stores null. The deprecated role getters fall back to
 * the extraInfo Bundle when their field is empty, and they write the value they find back into the
 * field. toString lists most fields but leaves out cpNotifyUrl and extraInfo.
 */
package com.ixderia.ftsdk.bean;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 支付参数类.
 */
public class PayParams implements Serializable {

	private static final long serialVersionUID = 1L;
	private String appOrderId = "";       // CP订单号
	private String sdkOrderId = "";       // SDK订单号
	private String price = "0";           // 产品价格
	private String productId = "";        // 产品id
	private String productName = "";      // 产品的名称
	private String productDesc = "";      // 产品的描述
	private String userName = "";         // 用户游戏角色
	private String appExtension = "";     // 附加信息
	private String serverName = "";       // 产品所属区服
	private String payNotifyUrl = "";     // 充值回调
	private String payType = "";          // 支付类型
	private int payPluginType = 0;        // 支付插件类型
	private String userId = "";           // 用户游戏ID
	private String sdkUserId = "";        // 用户SDKid
	private String cpNotifyUrl ="" ;
	/**
	 * Optional Bundle that getUserId, getUserName and getServerName read under the keys roleId,
	 * roleName and zoneName whenever their own field is empty.
	 */
	private Bundle extraInfo = null;
	
	@Override
	public String toString() {
		// Reads the fields directly rather than through the getters, so the Bundle fallbacks are
		// not applied. For example, if userId is empty and extraInfo holds roleId "7", this prints
		// "userId=" until getUserId has been called once.
		return "appOrderId=" + appOrderId + ",sdkOrderId=" + sdkOrderId +
				",price=" + price + ",productId=" + productId +",productName=" + productName +
				",productDesc=" + productDesc + ",userId=" + userId+
				",sdkUserId=" + sdkUserId +
				",userName=" + userName + ",appExtension=" + appExtension +
				",serverName=" + serverName+
				",payNotifyUrl=" + payNotifyUrl + ",payType=" + payType +
				",payPluginType=" + payPluginType;
	}

	public String getAppOrderId() {
		return appOrderId;
	}

	public void setAppOrderId(String appOrderId) {
		this.appOrderId = appOrderId;
	}

	public String getSdkOrderId() {
		return sdkOrderId;
	}

	public void setSdkOrderId(String sdkOrderId) {
		this.sdkOrderId = sdkOrderId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	@Deprecated
	public String getUserId() {
		// Fills userId from extraInfo only while it is empty, and the result is cached in the
		// field. If the Bundle lacks roleId, the field stays empty. If extraInfo is null, the
		// field is left as it was.
		if(TextUtils.isEmpty(userId)){
			if(extraInfo!=null){
				userId = extraInfo.getString("roleId", "");
			}
		}
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSdkUserId() {
		return sdkUserId;
	}

	public void setSdkUserId(String sdkUserId) {
		this.sdkUserId = sdkUserId;
	}

	@Deprecated
	public String getUserName() {
		if(TextUtils.isEmpty(userName)){
			// Uses the same lazy fallback as getUserId, but reads the roleName key. A missing key
			// yields an empty string.
			if(extraInfo!=null){
				userName = extraInfo.getString("roleName", "");
			}
		}
		return userName;
	}

	@Deprecated
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAppExtension() {
		return appExtension;
	}

	public void setAppExtension(String appExtension) {
		this.appExtension = appExtension;
	}

	@Deprecated
	public String getServerName() {
		if(TextUtils.isEmpty(serverName)){
			if(extraInfo!=null){
				// Unlike the other two fallbacks, a missing zoneName key yields the default 无
				// instead of an empty string. That value is then cached, so later calls return it
				// even if extraInfo changes.
				serverName = extraInfo.getString("zoneName", "无");
			}
		}
		return serverName;
	}

	@Deprecated
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public int getPayPluginType() {
		return payPluginType;
	}

	public void setPayPluginType(int payPluginType) {
		this.payPluginType = payPluginType;
	}

	public String getCpNotifyUrl() {
		return cpNotifyUrl;
	}

	public void setCpNotifyUrl(String cpNotifyUrl) {
		this.cpNotifyUrl = cpNotifyUrl;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}
	
	
}
