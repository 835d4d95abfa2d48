/*
 * Builds a device ID and a derived UUID string and stores both in the given UserPrefs under the
 * AppConstants device keys. On API 23 and above, fixed telephony values are used and only the
 * Android ID is read; below that, the device ID and SIM serial come from TelephonyManager.
 */
package com.jalvotia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.jalvotia.constant.AppConstants;

import java.util.UUID;

/**
 * 记录设备信息
 */
public class DeviceInfo {

    public static void collect(Context context, UserPrefs prefs) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            String packName = pi.packageName;
            int versionCode = pi.versionCode;
            String versionName = pi.versionName;

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String deviceId;
            String androidId;
            String imei;
            String imsi;
            String AppVer;
            String OsVer;
            String Carrier;

            // Build.VERSION.SDK is the API level as a string, so it is parsed before comparing
            // with 23.
            if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 23) {
                deviceId = "000000000000000";
                imei = "000000000000000";
                imsi = "12345678987654321";
                androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
            } else {
                deviceId = tm.getDeviceId();
                // Prefixing "" turns a null result into the text "null", so the hashCode calls
                // below never see null; deviceId has no prefix and can be stored as null.
                imei = "" + tm.getDeviceId();
                imsi = "" + tm.getSimSerialNumber();
                androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
            }
            // The high 64 bits come from the Android ID hash, and the low 64 bits from the IMEI
            // hash shifted up 32 bits OR-ed with the IMSI hash, so the same three inputs always
            // give the same UUID.
            UUID uuid = new UUID((long) androidId.hashCode(), ((long) imei.hashCode() << 32) | imsi.hashCode());
            String md5 = "";
            // Joining the split parts drops the four dashes, leaving the UUID's 32 hex digits.
            for (String s : uuid.toString().split("-")) {
                md5 += s;
            }

            prefs.putString(AppConstants.KEY_DEVICE_ID, deviceId);
            prefs.putString(AppConstants.KEY_DEVICE_UUID, md5);

            if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 23) {
            } else {
                AppVer = tm.getDeviceSoftwareVersion();
                OsVer = tm.getLine1Number();
                Carrier = android.os.Build.VERSION.RELEASE;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
