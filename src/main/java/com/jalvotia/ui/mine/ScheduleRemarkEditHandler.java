/*
 * Handles the reply to a schedule-remark edit: a 200 code shows a success toast and calls
 * loadSchedule on ScheduleDetailActivity to refresh the shown data.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class ScheduleRemarkEditHandler extends ResponseCallback {
    private final ScheduleDetailActivity activity;

    ScheduleRemarkEditHandler(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleEditRemarkResult((String) o);
    }

    public void handleEditRemarkResult(String o) {
        Log.i("edit_schedule_remark", o);
        try {
            JSONObject jo = new JSONObject(o);
            int code = jo.getInt("code");
            if (200 == code) {
                Toast.makeText(activity.getApplicationContext(), "编辑成功", Toast.LENGTH_SHORT).show();
                // Without code 200 nothing is refreshed, and exceptions are only printed.
                activity.loadSchedule();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
