/*
 * Handles the password check for ChangePhoneActivity. On code 200 it opens PhoneActivity for a
 * result; otherwise it shows a wrong-password toast.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class CheckPasswordCallback extends ResponseCallback {
    final ChangePhoneActivity activity;

    CheckPasswordCallback(ChangePhoneActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleCheckPassword(String s) {
        Log.i("check_password", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                // The activity receives request code 1 in its result callback when PhoneActivity
                // returns.
                activity.startActivityForResult(new Intent(activity, PhoneActivity.class), 1);
            } else {
                Toast.makeText(activity.getApplicationContext(), "密码错误，请重试！", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Malformed JSON or a missing code is only logged, so the user sees neither the next
            // screen nor the toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCheckPassword((String) response);
    }
}
