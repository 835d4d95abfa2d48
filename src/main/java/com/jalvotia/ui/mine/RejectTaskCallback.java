/*
 * Handles the reject-task response for CommerceTaskActivity. Code 200 shows a confirmation toast,
 * sets RESULT_OK and finishes the activity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class RejectTaskCallback extends ResponseCallback {
    final CommerceTaskActivity activity;

    RejectTaskCallback(CommerceTaskActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleRejectResult(String s) {
        Log.i("reject_task", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                Toast.makeText(activity, "拒绝任务成功！", Toast.LENGTH_SHORT).show();
                // Setting the result before finish lets the caller see RESULT_OK. Other codes and
                // parse errors leave the activity open without feedback.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRejectResult((String) response);
    }
}
