/*
 * Handles the account registration reply for RegisterActivity's fragment. On code "200" it stores
 * the returned identity in MyApplication and opens the next screen chosen by registerRole. It then
 * finishes the register activity and logs in to the chat server; any other code shows the server
 * message.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.easemob.chat.EMChatManager;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler2 extends ResponseCallback {
    final RegisterActivity.RegisterActivityFragment fragment;

    RegisterResponseHandler2(RegisterActivity.RegisterActivityFragment fragment) {
        this.fragment = fragment;
    }

    public void handleRegisterResponse(String response) {
        Log.i("register", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            if ("200".equals(jsonObject.getString("code"))) {
                JSONObject result = jsonObject.getJSONObject("result");

                // All result fields are read before MyApplication is changed, so a missing key
                // throws JSONException and leaves the app state untouched.
                int status = result.getInt("status");
                String useName = result.getString("userid");
                int roleType = result.getInt("role");
                String username = result.getString("username");
                MyApplication.getInstance().isInitialized = true;
                MyApplication.getInstance().setHxUsername(useName);
                MyApplication.getInstance().setLoggedIn(true);
                MyApplication.getInstance().setRole(roleType);
                MyApplication.getInstance().setStatus(status);
                Toast.makeText(fragment.activity2.getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
                Intent intent;
                // Role 3 goes straight to MainActivity, and role 2 continues to
                // CompanyRegisterActivity with the int registerType 2. Any other role goes to
                // CCRegisterActivity with registerType 1.
                if (fragment.registerRole == 3) {
                    intent = new Intent(fragment.activity2, MainActivity.class);
                } else if (fragment.registerRole == 2) {
                    intent = new Intent(fragment.activity2, CompanyRegisterActivity.class);
                    intent.putExtra("registerType", 2);
                } else {
                    intent = new Intent(fragment.activity2, CCRegisterActivity.class);
                    intent.putExtra("registerType", 1);
                }

                fragment.startActivity(intent);
                fragment.activity2.finish();
                // The chat user name is "yd" plus the user id from prefStore, not the userid field
                // of this reply; the callback only logs the outcome.
                EMChatManager.getInstance().login("yd" + MyApplication.getInstance().prefStore.getUserId(), "YOUR_CHAT_PASSWORD", new RegisterChatCallback(this));
            } else {
                fragment.activity2.Toast(message);
            }
        } catch (JSONException e) {
            fragment.activity2.Toast("注册失败");
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRegisterResponse((String) response);
    }
}
