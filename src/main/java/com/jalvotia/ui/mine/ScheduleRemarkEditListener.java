/*
 * Handles the reply to a schedule-remark edit: a 200 code shows a success toast and reloads
 * ScheduleDetailActivity's schedule so the edited remark is displayed.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class ScheduleRemarkEditListener extends ResponseCallback {
    private final ScheduleDetailActivity activity;

    ScheduleRemarkEditListener(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleEditRemarkReply((String) response);
    }

    public void handleEditRemarkReply(String response) {
        Log.i("edit_schedule_remark", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                Toast.makeText(activity.getApplicationContext(), "编辑成功", Toast.LENGTH_SHORT).show();
                // Other codes and parse errors skip the reload, leaving the screen as it was.
                activity.loadSchedule();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
