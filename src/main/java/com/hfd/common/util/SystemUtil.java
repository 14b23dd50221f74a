/*
 * Reports the device's brand and model as the platform's Build gives them.
 */
package com.hfd.common.util;

import android.os.Build;

public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
