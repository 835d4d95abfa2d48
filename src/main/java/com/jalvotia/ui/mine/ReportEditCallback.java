/*
 * Handles the reply to saving an edited work report. On code 200 it sets RESULT_OK and finishes
 * ReportEditActivity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class ReportEditCallback extends ResponseCallback {

    final ReportEditActivity activity;

    ReportEditCallback(ReportEditActivity activity) {
        this.activity = activity;
    }

    public void handleEditResult(String result) {
        Log.i("edit_report", result);
        try {
            JSONObject json = new JSONObject(result);
            // The result goes back to ReportDetailActivity, which opened this screen with request
            // code 1. Other codes and parse errors keep the edit screen open without a message.
            if (200 == json.getInt("code")) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleEditResult((String) response);
    }

}
