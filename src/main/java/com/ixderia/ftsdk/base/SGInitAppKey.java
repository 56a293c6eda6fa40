/*
 * Holds one app key in a static field shared across the process; it stays null until setAppkey is
 * called.
 */
package com.ixderia.ftsdk.base;

public class SGInitAppKey {
	private static String appkey;
	public static String getAppkey() {
		return appkey;
	}
	public static void setAppkey(String appkey) {
		SGInitAppKey.appkey = appkey;
	}
}
