/*
 * Reads the welcome-ad reply and downloads the first ad's image only when its path differs from
 * the one saved in UserPrefs, so an unchanged ad is not fetched again.
 */
package com.jalvotia.ui.user;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.UserPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

class WelcomeAdResponseHandler extends ResponseCallback {
    final WelcomeActivity activity;

    WelcomeAdResponseHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void handleWelcomeResponse(String response) {
        Log.i("get_welcome_page", response);
        JSONObject obj;
        try {
            obj = new JSONObject(response);
            // The code is read with getInt, so both the number 200 and the string "200" pass.
            if (200 == obj.getInt("code")) {
                JSONArray ja = obj.getJSONArray("adlist");
                // An empty adlist or an empty imagepath leaves the current ad as it is and shows
                // nothing.
                if (ja.length() > 0) {
                    obj = ja.getJSONObject(0);
                    String address = obj.getString("imagepath");
                    if (null != address && !address.equals("")) {
                        UserPrefs userPrefs = new UserPrefs(activity);
                        String ad = userPrefs.getWelcomePage();
                        if (!ad.equals(address)) {
                            activity.downloadAdImage(address);
                        }
                    }
                }
            } else {
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Every failure, parse or otherwise, is only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleWelcomeResponse((String) response);
    }
}
