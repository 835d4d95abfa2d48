/*
 * Handles the server reply to posting a review on a report. On a JSON reply whose code is 200, it
 * empties the activity's comment box and reloads the screen through onRefresh.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class AddReviewCallback extends ResponseCallback {

    final ReportDetailActivity activity;

    AddReviewCallback(ReportDetailActivity activity) {
        this.activity = activity;
    }

    public void handleAddReviewResult(String result) {
        Log.i("add_review", result);
        try {
            JSONObject json = new JSONObject(result);
            // Any other code leaves the typed comment in place. A reply that fails to parse clears
            // the box but does not refresh.
            if (200 == json.getInt("code")) {
                activity.commentInput.setText("");
                activity.onRefresh();
            }
        } catch (Exception e) {
            activity.commentInput.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAddReviewResult((String) response);
    }

}
