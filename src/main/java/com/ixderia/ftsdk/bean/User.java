/*
 * Plain holder of a locally saved login: username, email account and whether that email is bound.
 * It has only getters and setters with no checks, so a new User starts with null, null and false.
 */
package com.ixderia.ftsdk.bean;

/**
 * 本地保存的登录用户
 */
public class User {
    private String username;
    private String emailAccount;
    private boolean bindEmailState;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmailAccount() {
        return emailAccount;
    }

    public void setEmailAccount(String emailAccount) {
        this.emailAccount = emailAccount;
    }

    public boolean isBindEmailState() {
        return bindEmailState;
    }

    public void setBindEmailState(boolean bindEmailState) {
        this.bindEmailState = bindEmailState;
    }
}
