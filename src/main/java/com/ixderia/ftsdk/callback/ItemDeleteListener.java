/*
 * Single-method listener for an item deletion; it passes no data about the item.
 */
package com.ixderia.ftsdk.callback;

public interface ItemDeleteListener {
    void onItemDelete();
}
