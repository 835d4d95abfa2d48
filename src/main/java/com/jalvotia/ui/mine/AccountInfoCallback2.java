/*
 * Handles the account-info response for ChangePhoneActivity. The raw response is parsed as JSON,
 * and when its code is 200 the mobile value is written into the activity's mobileText view.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class AccountInfoCallback2 extends ResponseCallback {
    final ChangePhoneActivity activity;

    AccountInfoCallback2(ChangePhoneActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleAccountInfo(String s) {
        Log.i("get_account_info", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            // Any other code leaves the field unchanged. A missing mobile key throws, is caught
            // below, and also changes nothing.
            if (200 == code) {
                String mobile = jsonObject.getString("mobile");
                activity.mobileText.setText(mobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAccountInfo((String) response);
    }

}
