/*
 * Handles the reply to loading the dynamic list. It ends the list's loading state and progress
 * dialog, then passes the parsed JSON to the activity's parseTrends only when the code is "200".
 */
package com.jalvotia.ui.mine;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DynamicListCallback extends ResponseCallback {

    final DynamicListActivity activity;

    DynamicListCallback(DynamicListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseListResponse((String)response);
    }

    public void parseListResponse(String response){
        try {
            Log.i("dynamic_list", response);
            // Done before parsing so the loading indicators stop even when the body is not valid
            // JSON.
            activity.finishLoading();
            DialogUtil.dismissProgress();
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals("200", jsonObject.optString("code")))
                activity.parseTrends(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
