/*
 * Handles the reply to a join request. On code "200", status "0" opens RechargeActivity for a
 * result with request code 1. Status "1" opens ChatActivity with this community's group id and
 * circle id, then closes the detail screen. Any other status or code only dismisses the loading
 * dialog.
 */
package com.jalvotia.ui.message;

import android.content.Intent;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.mine.RechargeActivity;
import com.jalvotia.util.DialogUtil;
import com.chat.activity.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

class JoinResultCallback extends ResponseCallback {
    final RecommendYiCircleDetailActivity activity;

    JoinResultCallback(RecommendYiCircleDetailActivity recommendYiCircleDetailActivity) {
        activity = recommendYiCircleDetailActivity;
    }

    public void handleJoinResponse(String str) {
        DialogUtil.dismissLoading();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString returns "" for a missing key instead of throwing, so only an unparsable
            // body reaches the catch.
            if ("200".equals(jSONObject.optString("code"))) {
                String optString = jSONObject.optString("status");
                jSONObject.optString("message");
                if ("0".equals(optString)) {
                    activity.startActivityForResult(new Intent(activity.mActivity, RechargeActivity.class), 1);
                } else if ("1".equals(optString)) {
                    activity.startActivity(new Intent(activity.mActivity, ChatActivity.class).putExtra("chatType", 2).putExtra("groupId", activity.detailGroupId).putExtra("id", activity.circleId));
                    // RESULT_OK is set before finish so the caller learns that the join went
                    // through.
                    activity.setResult(-1);
                    activity.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleJoinResponse((String) obj);
    }
}
