/*
 * Receives a status code together with access_token and openid strings.
 */
package com.ixderia.ftsdk.callback;

public interface WXHttpSimpleListener {
	public void onRequestCallback(int statusCode, String access_token,String openid);
}
