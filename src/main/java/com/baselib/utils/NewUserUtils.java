package com.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class NewUserUtils {

    /** Whether fewer than the given hours have passed since the app was first installed. */
    public static boolean isNewUser(Context context, float hours) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed < hours * 3600000L;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
