/*
 * Handles the reply to a verification code request. Code "200" shows a success toast and stores
 * the result's smscode on the screen, while other codes show the server's message as a toast.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

//短信管理回调函数
class SmsCodeResponseHandler extends ResponseCallback<String> {
    final PhoneActivity owner;

    SmsCodeResponseHandler(PhoneActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleSmsCodeResult(t);
    }

    public void handleSmsCodeResult(String t) {
        Log.i("register", t);
        JSONObject object;
        try {
            object = new JSONObject(t);

            String code = object.getString("code");
            if ("200".equals(code)) {
                JSONObject result = object.getJSONObject("result");
                // The toast runs before smscode is read, so a reply without that field still
                // reports success but leaves smsCode unchanged.
                ToastUtil.show(owner, "获取验证码成功！");
                owner.smsCode = result.getString("smscode");
            } else {
                // If message is missing, the JSONException is caught and no toast appears.
                String message = object.getString("message");
                Toast.makeText(owner.getApplicationContext(), message,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
