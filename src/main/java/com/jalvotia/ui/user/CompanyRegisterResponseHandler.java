/*
 * Handles the company registration reply. A "200" code stores contid in extraPath and starts the
 * licence upload via sendRequest; a 404 shows the message in a dialog, and other codes toast it.
 */
package com.jalvotia.ui.user;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONObject;

class CompanyRegisterResponseHandler extends ResponseCallback {
    final CompanyRegisterActivity activity;

    CompanyRegisterResponseHandler(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    public void handleCompanyRegisterResponse(String response) {
        Log.i("company_register", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            if ("200".equals(jsonObject.getString("code"))) {
                activity.extraPath = jsonObject.getString("contid");
                // The upload needs both licensePath and extraPath; if no licence path is set, a
                // toast prompts for one and nothing is sent.
                if (activity.licensePath != null) {
                    activity.sendRequest(activity.licensePath, activity.extraPath);
                } else {
                    Toast.makeText(activity, "请上传营业执照", Toast.LENGTH_SHORT).show();
                }

            } else if (jsonObject.getInt("code") == 404) {
                ToastUtil.showDialog(activity, message);
            } else {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Parse errors show a short toast to the user.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "注册失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCompanyRegisterResponse((String) response);
    }
}
