/*
 * On success it passes a status code with code and state strings; on failure it passes a status
 * code with a description.
 */
package com.ixderia.ftsdk.callback;

/**
 * 微信登录回调.
 */
public interface WXLoginCallback {
	public void onLoginSuccess(int statusCode, String code,String state);
	public void onLoginFail(int statusCode, String desc);
}
