/*
 * Handles the delete-schedule reply: a 200 code shows a success toast and reloads
 * ScheduleManageActivity's list for the currently selected date.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class DeleteScheduleCallback extends ResponseCallback {
    private final ScheduleManageActivity activity;

    DeleteScheduleCallback(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((String) response);
    }

    public void handleDeleteResponse(String response) {
        Log.i("delete_schedule", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                Toast.makeText(activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // Reloading with activity.today refreshes the day on screen so the deleted entry
                // disappears; other codes and parse errors leave the list as it was.
                activity.loadScheduleList(activity.today);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
