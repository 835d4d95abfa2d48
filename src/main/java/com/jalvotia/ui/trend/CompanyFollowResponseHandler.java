/*
 * Handles the follow reply for CompanyDetailFragment. On numeric code 200 it toasts the server's
 * "message" and changes followButton's text. Any other code does nothing, and JSON errors are
 * printed and ignored.
 */
package com.jalvotia.ui.trend;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class CompanyFollowResponseHandler extends ResponseCallback {
    final CompanyDetailFragment fragment;
    CompanyFollowResponseHandler(CompanyDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        parseFollowResult((String)object);
    }
    public void parseFollowResult(String response) {
        Log.i("add_follow", response);
        try {
            JSONObject json = new JSONObject(response);
            // getInt also accepts the code when it is sent as a numeric string such as "200".
            int code = json.getInt("code");
            if(200 == code) {
                String message = json.getString("message");
                Toast.makeText(fragment.getActivity(),message,Toast.LENGTH_SHORT).show();
                fragment.followButton.setText("查看日程");
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
