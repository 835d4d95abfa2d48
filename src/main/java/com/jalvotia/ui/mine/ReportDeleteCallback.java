/*
 * Handles the reply to deleting a work report. On code 200 it sets RESULT_OK and finishes
 * ReportDetailActivity, so the screen that opened it can react to the removal.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class ReportDeleteCallback extends ResponseCallback {

    final ReportDetailActivity activity;

    ReportDeleteCallback(ReportDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDeleteResult(String result) {
        Log.i("delete_report", result);
        try {
            JSONObject json = new JSONObject(result);
            // Any other code or a parse failure leaves the detail screen open with no message.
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
        handleDeleteResult((String) response);
    }

}
