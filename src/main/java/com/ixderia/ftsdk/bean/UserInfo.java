package com.ixderia.ftsdk.bean;

/**
 * 登录用户信息, passed to LoginCallback.
 */
public class UserInfo {
}
