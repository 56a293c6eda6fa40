/*
 * Reports only success, as a status code plus a UserInfo; there is no failure method.
 */
package com.ixderia.ftsdk.callback;

import com.ixderia.ftsdk.bean.UserInfo;

/**
 * 登录回调.
 */
public interface LoginCallback {
	public void onLoginSuccess(int statusCode, UserInfo userinfo);
}
