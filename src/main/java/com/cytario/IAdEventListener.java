package com.cytario;

import android.os.Bundle;

/**
 * 广告事件回调. The Bundle holds the scene name, and for onFaild the error.
 */
public interface IAdEventListener {
    void onFaild(Bundle bundle);

    void onReady(Bundle bundle);

    void onShow(Bundle bundle);

    void onReward(Bundle bundle);

    void onClick(Bundle bundle);

    void onClose(Bundle bundle);
}
