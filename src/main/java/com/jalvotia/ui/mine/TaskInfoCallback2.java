/*
 * Loads a task for CommerceTaskActivity. On code 200, the task value is parsed by Gson into a
 * Task, stored on activity.task and then displayed through showTask.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.model.Task;
import com.google.gson.Gson;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class TaskInfoCallback2 extends ResponseCallback {
    final CommerceTaskActivity activity;

    TaskInfoCallback2(CommerceTaskActivity activity) {
        super();
        this.activity = activity;
    }
    public void handleTaskInfo(String s) {
        Log.i("get_task_info", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                Gson gson = new Gson();
                // getString works whether task is a nested object or a JSON string, because
                // org.json coerces the value to text. Storing the task before calling showTask
                // keeps activity.task in step with what is displayed.
                activity.task = gson.fromJson(jsonObject.getString("task"), Task.class);
                activity.showTask(activity.task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResponse(Object response) {
        handleTaskInfo((String) response);
    }
}
