/*
 * Reports a payment's success or failure, each time with a status code, a message and a PayParams
 * object.
 */
package com.ixderia.ftsdk.callback;

import com.ixderia.ftsdk.bean.PayParams;

/**
 * 支付回调.
 */
public interface IPayCallBack {
	public void onSuccess(int statusCode, String message, PayParams payParams);
	public void onFail(int statusCode, String message, PayParams payParams);
}
