/*
 * Receives a request's outcome as an int status code and a raw result string.
 */
package com.ixderia.ftsdk.callback;

public interface SGHttpSimpleListener {
	public void onRequestCallback(int statusCode, String result);
}
