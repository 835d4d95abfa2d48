/*
 * Loads the current user's profile into SignActivity. On code "200" the "user" object is parsed by
 * Gson into a User and passed to fillUserInfo. Any other code leaves the form as it is.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.User;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SignUserCallback extends ResponseCallback {
    final SignActivity activity;

    SignUserCallback(SignActivity activity) {
        this.activity = activity;
    }

    public void handleSignUserResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if ("200".equals(json.optString("code"))) {
                JSONObject userJson = json.getJSONObject("user");
                User user = (new Gson()).fromJson(userJson.toString(), User.class);
                this.activity.fillUserInfo(user);
            }
        } catch (JSONException e) {
            // JSON errors, for example a missing "user" object, are printed only. fillUserInfo is
            // then not called.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleSignUserResponse((String) response);
    }
}
