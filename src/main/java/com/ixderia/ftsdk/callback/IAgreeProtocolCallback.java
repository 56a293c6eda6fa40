/*
 * Receives one of two outcomes, onAgree or onRefuse, and neither carries any data.
 */
package com.ixderia.ftsdk.callback;

public interface IAgreeProtocolCallback {
    void onAgree();
    void onRefuse();
}
