/*
 * Callback with one method, for confirming that the game should exit.
 */
package com.minenix;

/**
 * 退出游戏确认回调
 */
public interface IExitAppListener {
    void onExitConfirm();
}
