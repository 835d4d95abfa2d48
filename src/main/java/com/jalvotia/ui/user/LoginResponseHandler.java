/*
 * Turns the raw login response into app state. onResponse hands the body to handleLoginResult,
 * which parses the JSON, records the user in MyApplication, opens MainActivity, closes the login
 * screen and then starts the chat-server login with a LoginChatCallback2. Any other response code,
 * or any parse error, marks the user as logged out and shows a toast instead.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.easemob.chat.EMChatManager;

import org.json.JSONObject;

class LoginResponseHandler extends ResponseCallback {

    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleLoginResult(String result) {
        Log.i("login", result);

        try {
            // 登录成功与失败的提示
            JSONObject obj = new JSONObject(result);
            // Each field read up to the username check can throw JSONException, and all of them
            // are read before MyApplication is changed, so a response missing a field never
            // half-updates the login state.
            String code = obj.getString("code");
            if (code.equals("200")) {
                JSONObject objResult = obj.getJSONObject("result");

                int status = objResult.getInt("status");
                String username = objResult.getString("userid");

                int role = objResult.getInt("role");
                // 缺少该字段时按登录失败处理
                objResult.getString("username");

                MyApplication.getInstance().isInitialized = true;
                MyApplication.getInstance().setLoggedIn(true);
                MyApplication.getInstance().setHxUsername(username);
                MyApplication.getInstance().setStatus(
                        status);
                MyApplication.getInstance().setRole(role);

                // 跳转到主页面
                Intent intent = new Intent(activity, MainActivity.class);
                // The login screen is finished before the chat login below begins; that login runs
                // asynchronously and reports to LoginChatCallback2, and its account name is "yd"
                // plus the stored user id, not the userid read from this response.
                activity.startActivity(intent);
                activity.finish();

                // 登陆环信
                EMChatManager.getInstance()
                        .login("yd"
                                        + MyApplication.getInstance().prefStore.getUserId(),
                                "YOUR_CHAT_PASSWORD", new LoginChatCallback2(this)

                        );

            } else {
                MyApplication.getInstance().setLoggedIn(false);
                // If a failure response has no message field, getString throws and the catch below
                // shows the generic retry toast instead.
                String message = obj.getString("message");
                Toast.makeText(activity.getApplicationContext(),
                        message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            MyApplication.getInstance().setLoggedIn(false);

            Toast.makeText(activity.getApplicationContext(),
                    "登录失败，请重试！", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onResponse(Object obj) {

        // The cast sits outside the try in handleLoginResult, so a non-String response throws here
        // instead of producing a failure toast.
        String result = (String) obj;

        handleLoginResult(result);

    }
}
