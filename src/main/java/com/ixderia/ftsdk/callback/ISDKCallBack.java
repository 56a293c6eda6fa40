/*
 * Single-method callback that receives its whole result packed into one DataBundle.
 */
package com.ixderia.ftsdk.callback;

import com.ixderia.ftsdk.common.DataBundle;

public interface ISDKCallBack {
	void onCallBack(DataBundle dataBundle);
}
