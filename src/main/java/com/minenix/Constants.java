/*
 * Holds the Mi app id, app key and app secret as public static string constants for the channel
 * integration.
 */
package com.minenix;

public class Constants {
    /**
     * 可以在”用户中心——》应用资料“中查看
     * 请从小米开发者后台获取APP_ID
     * */
    public static final String APP_ID = "YOUR_APP_ID"; //appId: 应用的唯一ID

    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * 可以在”用户中心——》应用资料“中查看
     * 请从小米开发者后台获取APP_SECRET
     * */
    public static final String APP_SECRET = "YOUR_APP_SECRET";

}
