/*
 * Handles the reply to a schedule-remark edit: a 200 code shows a success toast and reloads the
 * schedule on ScheduleDetailActivity so the new remark appears.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class ScheduleRemarkEditCallback extends ResponseCallback {
    private final ScheduleDetailActivity activity;

    ScheduleRemarkEditCallback(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleEditRemarkResponse((String) response);
    }

    public void handleEditRemarkResponse(String response) {
        Log.i("edit_schedule_remark", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                Toast.makeText(activity.getApplicationContext(), "编辑成功", Toast.LENGTH_SHORT).show();
                // Other codes and parse failures skip the reload and only print the trace, so the
                // screen keeps the old remark.
                activity.loadSchedule();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
