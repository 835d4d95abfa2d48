/*
 * Handles the reply to examining a report. It dismisses the loading dialog first, then on code 200
 * reloads the report through loadReport so the detail screen shows the new state.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ReportExamineCallback extends ResponseCallback {

    final ReportDetailActivity activity;

    ReportExamineCallback(ReportDetailActivity activity) {
        this.activity = activity;
    }

    public void handleExamineResult(String result) {
        // Dismissed before parsing, so the loading dialog closes on every reply, including
        // malformed ones.
        DialogUtil.dismissLoading();
        Log.i("examine_report", result);
        try {
            JSONObject json = new JSONObject(result);
            if (200 == json.getInt("code")) {
                activity.loadReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleExamineResult((String) response);
    }

}
