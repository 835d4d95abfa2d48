/*
 * Handles a reply that places a join request under review. On code "200" it shows the server
 * message and relabels actionButton as pending review with a white-bordered background. It then
 * returns RESULT_OK and finishes the screen.
 */
package com.jalvotia.ui.message;

import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PendingReviewCallback extends ResponseCallback {
    final RecommendYiCircleDetailActivity activity;

    PendingReviewCallback(RecommendYiCircleDetailActivity recommendYiCircleDetailActivity) {
        activity = recommendYiCircleDetailActivity;
    }

    public void handlePendingResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getString throws when "code" or "message" is absent, so such a reply lands in the
            // catch with nothing shown to the user.
            if ("200".equals(jSONObject.getString("code"))) {
                Toast.makeText(activity.getApplicationContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                activity.actionButton.setText("待审核");
                activity.actionButton.setBackgroundResource(R.drawable.bg_border_white_btn);
                activity.setResult(-1);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handlePendingResponse((String) obj);
    }
}
