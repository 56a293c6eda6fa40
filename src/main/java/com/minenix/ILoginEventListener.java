/*
 * Login result callback: one method for success and one for failure, each given a Bundle.
 */
package com.minenix;

import android.os.Bundle;

/**
 * 登录结果回调
 */
public interface ILoginEventListener {
    void onLoginSuccess(Bundle bundle);

    void onLoginFaile(Bundle bundle);
}
