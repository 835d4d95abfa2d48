/*
 * Loads a user profile for PersonalDetailFragment. When the string code is "200", Gson maps "user"
 * to a User, which is stored on the fragment and bound through bindUser.
 */
package com.jalvotia.ui.trend;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.User;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseHandler extends ResponseCallback {
    final PersonalDetailFragment fragment;
    UserInfoResponseHandler(PersonalDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        parseUserInfo((String)object);
    }
    public void parseUserInfo(String response) {
        Log.i("UserInfo",response);
        try {
            JSONObject json = new JSONObject(response);
            // getString also returns a numeric code as text, so 200 sent as a number still matches
            // "200".
            String code = json.getString("code");
            if("200".equals(code)) {
                Gson gson = new Gson();
                fragment.user = gson.fromJson(json.getString("user"),User.class);
                fragment.bindUser(fragment.user);
            }
        } catch (JSONException e) {
            Toast.makeText(fragment.getActivity(),"获取用户信息异常！",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
