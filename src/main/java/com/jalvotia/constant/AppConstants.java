package com.jalvotia.constant;

/**
 * Preference keys shared by DeviceInfo and the register screen.
 */
public class AppConstants {

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_UUID = "device_uuid";

}
