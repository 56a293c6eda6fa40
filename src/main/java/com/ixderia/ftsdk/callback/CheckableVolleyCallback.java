/*
 * VolleyCallback that tracks whether a request is in flight. Callers must set running to true
 * themselves, and either outcome clears the flag. Subclasses that override onSuccess or onFail
 * must call super, or the flag stays set.
 */
package com.ixderia.ftsdk.callback;

public class CheckableVolleyCallback implements VolleyCallback {
    private boolean isRunning;

    public void setRunning(boolean run){
        isRunning = run;
    }
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public<T> void onSuccess(T t){
        setRunning(false);
    }

    @Override
    public void onFail(int code, String msg) {
        setRunning(false);
    }
}
