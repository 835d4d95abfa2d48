/*
 * Loads a schedule's details for ScheduleDetailActivity. On code 200 it parses the "schedule"
 * field with Gson into a Schedule, stores it as the activity's schedule and passes it to
 * bindSchedule.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.Schedule;
import com.google.gson.Gson;

import org.json.JSONObject;

class ScheduleInfoCallback extends ResponseCallback {

    final ScheduleDetailActivity activity;

    ScheduleInfoCallback(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    public void handleScheduleInfo(String result) {
        Log.i("get_schedule_info", result);
        try {
            JSONObject json = new JSONObject(result);
            if (200 == json.getInt("code")) {
                Gson gson = new Gson();
                // RemarkSaveListener reads this stored schedule for its id, so a remark can be
                // saved only after this has run. Other codes leave the old value.
                activity.schedule = gson.fromJson(json.getString("schedule"), Schedule.class);
                activity.bindSchedule(activity.schedule);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleScheduleInfo((String) response);
    }

}
