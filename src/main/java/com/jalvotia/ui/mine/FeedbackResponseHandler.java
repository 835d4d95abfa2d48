/*
 * Closes the feedback screen when the submission returns code 200. A non-200 code keeps the screen
 * open without any message. Any exception, such as a body that is not JSON, shows a failure toast
 * and is logged.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

//反馈提交结构回调函数
class FeedbackResponseHandler extends ResponseCallback<String> {
    final FeedbackActivity owner;
    FeedbackResponseHandler(FeedbackActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleFeedbackResult(t);
    }

    public void handleFeedbackResult(String t) {

        JSONObject object;
        try {
            Log.i("feedback", t);
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                owner.finish();
            }
        } catch (Exception e) {
            Toast.makeText(owner.getApplicationContext(), "提交反馈发生问题！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
