/*
 * Single-method listener called on a float view click; it receives no arguments.
 */
package com.ixderia.ftsdk.callback;

public interface IFloatViewClickListener {
    void onFloatViewClick();
}
