/*
 * Prefers the system's ANDROID_ID and falls back to an id generated once and stored, so later
 * calls keep giving the same one.
 */
package com.hfd.common.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device's id (at least 11 characters): ANDROID_ID, or else a random id kept in the settings.
 */
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() >= 11) {
            return id;
        }
        id = (String) SPUtils.getParam("deviceId", "");
        if (id.isEmpty()) {
            // A random UUID's 36 characters minus 4 dashes leave 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.setParam("deviceId", id);
        }
        return id;
    }
}
