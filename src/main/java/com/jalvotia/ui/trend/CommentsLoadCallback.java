/*
 * Receives the comment list reply and logs it. It ends the list's refresh state and the loading
 * dialog, then gives a "200" reply to the activity to bind.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class CommentsLoadCallback extends ResponseCallback {
    final TrendDetailActivity activity;

    CommentsLoadCallback(TrendDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentsResponse(String response) {
        try {
            Log.i("get_trend_comments", response);
            // Refresh and loading are stopped before parsing, so they also end when the body is
            // not valid JSON.
            activity.stopListRefresh();
            DialogUtil.dismissLoading();
            JSONObject jObject = new JSONObject(response);
            if (TextUtils.equals("200", jObject.optString("code"))) {
                activity.bindList(jObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        handleCommentsResponse((String) result);
    }
}
