package com.ixderia.ftsdk.callback;

/**
 * 退出回调.
 */
public interface ExitCallback {
	/**
	 * 退出确认回调.
	 */
	public void onExit();
}
