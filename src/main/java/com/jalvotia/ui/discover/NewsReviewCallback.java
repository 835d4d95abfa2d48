/*
 * Handles the review-list reply on the news detail screen. The raw reply is logged, then
 * stopListRefresh and the dialog dismissal run before parsing, so the screen leaves its loading
 * state for any reply. A code "200" reply is sent whole, as a JSONObject, to handleListResult.
 */
package com.jalvotia.ui.discover;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class NewsReviewCallback extends ResponseCallback {
    final NewsDetailActivity activity;

    NewsReviewCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public void handleReviewResponse(String response) {
        Log.e("reviewlist", response);

        try {
            this.activity.stopListRefresh();
            DialogUtil.dismissLoading();
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if ("200".equals(code)) {
                this.activity.handleListResult(json);
            }
        } catch (Exception e) {
            // Any exception, bad JSON included, is printed only.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleReviewResponse((String) response);
    }
}
