/*
 * Looks up a resource id by name and type in the app's own package. It returns 0 when the resource
 * is not found or when the lookup throws.
 */
package com.ixderia.ftsdk.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getResourceId(Context context, String resourceName,
                                    String resourceType) {
        try {
            String pkgName = context.getPackageName();
            return context.getResources().getIdentifier(resourceName,
                    resourceType, pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
