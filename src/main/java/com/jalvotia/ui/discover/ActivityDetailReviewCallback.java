/*
 * Handles the review-list reply for the activity detail screen. resetLoadingState and the dialog
 * dismissal run before parsing, so the screen leaves its loading state for any reply. A code "200"
 * reply is then handed whole, as a JSONObject, to bindReviewList.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ActivityDetailReviewCallback extends ResponseCallback {
    final ActivityDetailActivity activity;

    ActivityDetailReviewCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetailReviewResponse(String response) {
        try {
            this.activity.resetLoadingState();
            DialogUtil.dismissLoading();
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if (TextUtils.equals("200", code)) {
                this.activity.bindReviewList(json);
            }
        } catch (Exception e) {
            // Bad JSON is printed and the list is left as it was.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleDetailReviewResponse((String) response);
    }
}
