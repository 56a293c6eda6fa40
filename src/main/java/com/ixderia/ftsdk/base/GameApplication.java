/*
 * Runs process-wide setup when the app starts. attachBaseContext installs MultiDex and loads a
 * native library before onCreate runs. onCreate then stores the application context in a static
 * field and hands this Application to ADManager and then to ChannelSDKManager, in that order.
 */
package com.ixderia.ftsdk.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.cytario.ADManager;
import com.minenix.ChannelSDKManager;
import com.ixderia.ftsdk.sp.SharedPreferencesHelper;

public class GameApplication extends Application {
    private static Context context;
    SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        System.loadLibrary("msaoaidsec");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ADManager.getInstance().initInApplicationCreate(this);
        ChannelSDKManager.getInstance().iniInApplicationCreate(this);
    }
}
