/*
 * Handles the reply to a verification-code request. On success it shows a toast and stores the
 * returned smscode and userid in ResetPwdActivity; otherwise it shows the server's "message" text
 * as a toast.
 */
package com.jalvotia.ui.mine;

import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeCallback extends ResponseCallback {

    final ResetPwdActivity activity;

    SmsCodeCallback(ResetPwdActivity activity) {
        this.activity = activity;
    }

    public void handleSmsCodeResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // The code is compared as text rather than with getInt as the other callbacks do;
            // org.json's getString turns a numeric code into its text, so 200 matches either form.
            if ("200".equals(json.getString("code"))) {
                JSONObject resultObj = json.getJSONObject("result");
                ToastUtil.show(activity, "获取验证码成功！");
                // On bad input the order matters: a missing userid leaves smsCode updated and
                // userId unchanged, after the success toast has already shown.
                activity.smsCode = resultObj.getString("smscode");
                activity.userId = resultObj.getString("userid");
            } else {
                String message = json.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Only JSONException is caught, so a malformed reply or a missing "message" ends
            // silently apart from the stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSmsCodeResult((String) response);
    }

}
