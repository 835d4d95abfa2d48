/*
 * Handles a comment list reloaded by refresh. It stops the list's refresh indicators and the
 * loading dialog, then binds the reply when its code is "200".
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class CommentsRefreshCallback extends ResponseCallback {
    final TrendDetailActivity activity;

    CommentsRefreshCallback(TrendDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentsRefresh(String response) {
        try {
            // Indicators are stopped ahead of parsing, so a malformed body does not leave the list
            // stuck refreshing.
            activity.stopListRefresh();
            DialogUtil.dismissLoading();
            JSONObject jObject = new JSONObject(response);
            // Replies with any other code leave the list as it was.
            if (TextUtils.equals("200", jObject.optString("code"))) {
                activity.bindList(jObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        handleCommentsRefresh((String) result);
    }
}
