/*
 * Handles the reply to posting a comment on the activity detail screen. The loading dialog is
 * dismissed for any reply. On code "200" the comment and expression panels are hidden (8 is
 * View.GONE), the comment field is cleared and the soft keyboard is closed, which returns the
 * screen to reading. Parse errors are only printed.
 */
package com.jalvotia.ui.discover;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ActivityCommentPostCallback extends ResponseCallback {
    final ActivityDetailActivity activity;

    ActivityCommentPostCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentPostResponse(String response) {
        try {
            DialogUtil.dismissLoading();
            if (TextUtils.equals("200", (new JSONObject(response)).optString("code"))) {
                this.activity.commentPanel.setVisibility(8);
                this.activity.expressionPanel.setVisibility(8);
                this.activity.commentEdit.setText("");
                DialogUtil.hideSoftInput((Activity) this.activity.mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleCommentPostResponse((String) response);
    }
}
