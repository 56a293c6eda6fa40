package com.msa.oaid;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the device-identifier (OAID) SDK, whose native part is msaoaidsec.c: this device
 * answers one random OAID for the life of the process.
 */
public class OaidHelper {
    private static final String OAID = UUID.randomUUID().toString();

    public static String getOAID(Context context) {
        return OAID;
    }
}
