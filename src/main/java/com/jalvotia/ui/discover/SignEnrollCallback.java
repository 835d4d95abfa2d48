/*
 * Handles the reply to submitting an enrollment from SignActivity. The loading dialog is dismissed
 * first. On code "200" a toast is shown, result code 1 is set and the screen finishes, returning
 * to its caller. Any other code shows the failure toast and leaves the screen open for another
 * attempt.
 */
package com.jalvotia.ui.discover;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SignEnrollCallback extends ResponseCallback {
    final SignActivity activity;

    SignEnrollCallback(SignActivity activity) {
        this.activity = activity;
    }

    public void handleEnrollResponse(String response) {
        DialogUtil.dismissLoading();

        try {
            Log.i("enroll_activity", response);
            // getString throws when "code" is missing, which routes to the failure toast in the
            // catch.
            String code = (new JSONObject(response)).getString("code");
            if ("200".equals(code)) {
                Toast.makeText(this.activity.getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                this.activity.setResult(1);
                this.activity.finish();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable reply is treated like a failed submission, so the user still gets
            // feedback.
            Toast.makeText(this.activity.getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleEnrollResponse((String) response);
    }
}
