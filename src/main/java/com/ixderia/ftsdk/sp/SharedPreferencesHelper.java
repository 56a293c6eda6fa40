package com.ixderia.ftsdk.sp;

/**
 * SharedPreferences helper held by GameApplication.
 */
public class SharedPreferencesHelper {
}
