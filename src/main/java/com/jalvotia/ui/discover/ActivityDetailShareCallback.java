/*
 * Handles the share-list reply for the activity detail screen in the same steps as the review
 * reply. The loading state is reset and the dialog dismissed first. Then a code "200" JSONObject
 * is passed to bindReviewList.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ActivityDetailShareCallback extends ResponseCallback {
    final ActivityDetailActivity activity;

    ActivityDetailShareCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetailShareResponse(String response) {
        try {
            this.activity.resetLoadingState();
            DialogUtil.dismissLoading();
            JSONObject json = new JSONObject(response);
            if (TextUtils.equals("200", json.optString("code"))) {
                this.activity.bindReviewList(json);
            }
        } catch (Exception e) {
            // Any exception is only printed, and the list stays unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleDetailShareResponse((String) response);
    }
}
