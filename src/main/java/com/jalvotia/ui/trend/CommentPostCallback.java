/*
 * Processes the server reply after a comment is posted. On code "200" it closes the emoji panel
 * and input row, clears the text and hides the keyboard. It then adds one to the shown comment
 * count and, when the comment list is the displayed one, reloads that list from page 1.
 */
package com.jalvotia.ui.trend;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class CommentPostCallback extends ResponseCallback {
    final TrendDetailActivity activity;

    CommentPostCallback(TrendDetailActivity activity) {
        this.activity = activity;
    }

    public void handlePostResponse(String response) {
        try {
            DialogUtil.dismissLoading();
            JSONObject jObject = new JSONObject(response);
            // Any other code leaves the input and panels as they were. The loading dialog is still
            // dismissed, since that happens first.
            if (TextUtils.equals("200", jObject.optString("code"))) {
                if (activity.expressionPanel.getVisibility() == View.VISIBLE) {
                    activity.expressionPanel.setVisibility(View.GONE);
                }
                activity.inputLayout.setVisibility(View.GONE);
                activity.commentInput.setText("");
                DialogUtil.hideKeyboard((Activity) activity.mActivity);
                // reviewCount is kept as a string. For example, "4" parses to 4, becomes 5 and is
                // stored as "5" for the button label. A non-numeric value throws, so the later
                // steps are skipped.
                int count = Integer.parseInt(activity.reviewCount) + 1;
                activity.reviewCount = count + "";
                activity.commentButton.setText("评论 " + activity.reviewCount);
                // listType "1" is what the comment tab sets, so the comment list is refreshed only
                // while it is showing.
                if (TextUtils.equals("1", activity.listType)) {
                    activity.page = 1;
                    activity.requestReviewList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        // The cast expects the result to arrive as a String.
        handlePostResponse((String) result);
    }
}
