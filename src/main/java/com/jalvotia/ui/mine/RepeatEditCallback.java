/*
 * Handles the server's reply to a repeat edit. On code 200 it shows a toast and reloads the
 * schedule in ScheduleDetailActivity, and it does nothing for any other code.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class RepeatEditCallback extends ResponseCallback {
    private final ScheduleDetailActivity activity;

    RepeatEditCallback(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // ApiClient always passes a String body, so this cast holds.
        handleEditRepeatResponse((String) response);
    }

    public void handleEditRepeatResponse(String response) {
        Log.i("edit_schedule_repeat", response);
        try {
            // The empty body from a network failure throws here. Like a missing "code", it is only
            // printed.
            JSONObject jsonObject = new JSONObject(response);
            if (200 == jsonObject.getInt("code")) {
                Toast.makeText(activity.getApplicationContext(), "编辑成功", Toast.LENGTH_SHORT).show();
                activity.loadSchedule();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
