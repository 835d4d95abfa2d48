/*
 * Handles the day's schedule-list reply for ScheduleManageActivity. With code 200, a non-empty
 * schedulelist is deserialized into Schedule objects, totalcount is kept in dayIndex and
 * showSchedules displays the list. An empty array shows a no-schedules toast and clears any rows
 * already displayed. A parse failure shows a load-failed toast.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.Schedule;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ScheduleListCallback extends ResponseCallback {
    private final ScheduleManageActivity activity;

    ScheduleListCallback(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleScheduleListResponse((String) response);
    }

    public void handleScheduleListResponse(String response) {
        Log.i("get_schedule_list", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jsonObject.getJSONArray("schedulelist");
                // Clearing matters because the same adapter serves every selected day; without it
                // the previous day's schedules would remain.
                if (jsonArray.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "今天没有日程", Toast.LENGTH_SHORT).show();
                    // With no adapter yet, nothing has been shown and nothing needs clearing.
                    if (activity.scheduleAdapter != null) {
                        activity.schedules.clear();
                        activity.scheduleAdapter.notifyDataSetChanged();
                    }
                } else {
                    Gson gson = new Gson();
                    Type userList = new ScheduleListTypeToken(this).getType();
                    // dayIndex is set only for non-empty replies, so an empty day keeps the
                    // previous count.
                    activity.dayIndex = jsonObject.getInt("totalcount");
                    ArrayList<Schedule> resultList = gson.fromJson(jsonArray.toString(), userList);
                    activity.showSchedules(resultList);
                }
            }
        } catch (Exception e) {
            // Catches bad JSON, missing code or totalcount, and Gson errors; a non-200 code
            // produces no toast.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "日程加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
