/*
 * Closes the schedule editing screen with RESULT_OK once the add-schedule response carries code
 * 200. Other codes change nothing, and a body that is not JSON or lacks an integer code is caught
 * and logged.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

//新建日程回调函数
class AddScheduleResponseHandler extends ResponseCallback<String> {
    final ModifyScheduleActivity owner;

    AddScheduleResponseHandler(ModifyScheduleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleAddScheduleResult(t);
    }

    public void handleAddScheduleResult(String t) {
        Log.i("add_schedule", t);
        int code = 0;
        JSONObject object;
        try {
            object = new JSONObject(t);
            code = object.getInt("code");
            if (200 == code) {
                // The result is set before finish so it reaches the launching screen.
                owner.setResult(Activity.RESULT_OK);
                owner.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
