/*
 * Handles the server reply to a phone number change. Code "200" shows a success toast, returns
 * RESULT_OK and closes the screen; any other code shows the server's message field as a toast.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

//更换手机号管理
class ChangePhoneResponseHandler extends ResponseCallback<String> {
    final PhoneActivity owner;

    ChangePhoneResponseHandler(PhoneActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleChangePhoneResult(t);
    }

    public void handleChangePhoneResult(String t) {
        Log.i("register", t);
        JSONObject object;
        try {
            object = new JSONObject(t);
            // The code is read and compared as text, unlike the integer checks in the other
            // handlers.
            String code = object.getString("code");
            if ("200".equals(code)) {
                Toast.makeText(owner.getApplicationContext(), "更换手机号码成功！",
                        Toast.LENGTH_SHORT).show();
                owner.setResult(Activity.RESULT_OK);
                owner.finish();
            } else {
                // If the message field is missing, the JSONException is caught and no toast
                // appears.
                String message = object.getString("message");
                Toast.makeText(owner.getApplicationContext(), message,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
