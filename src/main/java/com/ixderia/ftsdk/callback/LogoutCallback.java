package com.ixderia.ftsdk.callback;

/**
 * 注销回调.
 */
public interface LogoutCallback {
	/**
	 * 注销成功回调.
	 */
	public void onLogout();
}
