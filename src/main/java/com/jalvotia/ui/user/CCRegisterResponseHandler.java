/*
 * Handles the server reply to the CC registration form. On success it keeps the returned contid in
 * extraPath and chains the licence upload through sendRequest; otherwise it reports the server
 * message.
 */
package com.jalvotia.ui.user;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CCRegisterResponseHandler extends ResponseCallback {
    final CCRegisterActivity activity;

    CCRegisterResponseHandler(CCRegisterActivity activity) {
        this.activity = activity;
    }

    public void handleCCRegisterResponse(String response) {
        Log.i("CCRegister", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            // The code is first compared as the string "200". Only then is it read with getInt, so
            // a non-numeric code throws JSONException and ends in the catch toast.
            if ("200".equals(jsonObject.getString("code"))) {
                activity.extraPath = jsonObject.getString("contid");
                // The upload needs both licensePath on the activity and extraPath from this reply;
                // without a licence path the user is only prompted.
                if (activity.licensePath != null) {
                    activity.sendRequest(activity.licensePath, activity.extraPath);
                } else {
                    Toast.makeText(activity, "请上传营业执照！", Toast.LENGTH_SHORT).show();
                }

            } else if (jsonObject.getInt("code") == 404) {
                ToastUtil.showDialog(activity, message);
            } else {
                activity.Toast(message);
            }
        } catch (JSONException e) {
            activity.Toast("提交失败");
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCCRegisterResponse((String) response);
    }
}
