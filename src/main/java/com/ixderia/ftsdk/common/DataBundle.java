package com.ixderia.ftsdk.common;

/**
 * Result holder passed to ISDKCallBack.
 */
public class DataBundle {
}
