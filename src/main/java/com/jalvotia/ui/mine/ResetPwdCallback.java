/*
 * Handles the reply to a password reset. On code 200 it shows a confirmation dialog saying the
 * password changed and a new login is needed, with ResetDialogListener sending the user to login
 * whichever button is pressed.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONObject;

class ResetPwdCallback extends ResponseCallback {

    final ResetPwdActivity activity;

    ResetPwdCallback(ResetPwdActivity activity) {
        this.activity = activity;
    }

    public void handleResetResult(String result) {
        Log.i("reset_password", result);
        try {
            JSONObject json = new JSONObject(result);
            // Other codes and parse failures show nothing and leave the reset screen open.
            if (200 == json.getInt("code")) {
                ToastUtil.showConfirm(activity, "修改密码成功，请重新登录", new ResetDialogListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResetResult((String) response);
    }

}
