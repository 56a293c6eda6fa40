/*
 * onSuccess is a generic method, so each caller chooses T and implementers get no type
 * information. Failures carry an int code and a message.
 */
package com.ixderia.ftsdk.callback;

public interface VolleyCallback {
    <T> void onSuccess(T t);
    void onFail(int code, String msg);
}
