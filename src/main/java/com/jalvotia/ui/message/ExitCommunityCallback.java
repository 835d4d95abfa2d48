/*
 * Handles the server reply to leaving a community. After the loading dialog is dismissed, a "200"
 * code shows the server message and removes the local chat conversation. It then broadcasts
 * "exit_community", returns RESULT_OK, and closes both the detail screen and any open
 * ChatActivity.
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.chat.activity.ChatActivity;
import com.easemob.chat.EMChatManager;

import org.json.JSONException;
import org.json.JSONObject;

class ExitCommunityCallback extends ResponseCallback {
    final RecommendYiCircleDetailActivity activity;

    ExitCommunityCallback(RecommendYiCircleDetailActivity recommendYiCircleDetailActivity) {
        activity = recommendYiCircleDetailActivity;
    }

    public void handleExitResponse(String str) {
        DialogUtil.dismissLoading();
        Log.e("退出蚁圈", str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if ("200".equals(jSONObject.getString("code"))) {
                Toast.makeText(activity.getApplicationContext(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("exit_community");
                // Only group ids longer than 10 characters get their local conversation deleted.
                // Null or shorter ids skip the chat SDK call but still broadcast and close the
                // screens.
                if (activity.groupId != null && activity.groupId.length() > 10) {
                    EMChatManager.getInstance().deleteConversation(activity.groupId, true, true);
                }
                activity.sendBroadcast(intent);
                // -1 is RESULT_OK, so the screen that opened this one learns that the exit
                // succeeded.
                activity.setResult(-1);
                activity.finish();
                // activityInstance is a static field; the null check covers the case where no chat
                // screen is open.
                if (ChatActivity.activityInstance != null) {
                    ChatActivity.activityInstance.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleExitResponse((String) obj);
    }
}
