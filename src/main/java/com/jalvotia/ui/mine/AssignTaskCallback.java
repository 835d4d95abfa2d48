/*
 * Reacts to the assign-task response for CommerceTaskActivity. A code of 200 shows a success
 * toast, marks the result OK and closes the activity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class AssignTaskCallback extends ResponseCallback {
    final CommerceTaskActivity activity;

    AssignTaskCallback(CommerceTaskActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleAssignResult(String s) {
        Log.i("assign_task", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                Toast.makeText(activity.getApplicationContext(), "指派任务成功！", Toast.LENGTH_SHORT).show();
                // The result is set before finish so the caller receives RESULT_OK. Any other
                // code, or JSON that fails to parse, keeps the activity open with no message.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAssignResult((String) response);
    }
}
