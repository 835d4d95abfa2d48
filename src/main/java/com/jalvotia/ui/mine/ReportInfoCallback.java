/*
 * Loads the full report for ReportDetailActivity. On code 200 it parses the "report" field with
 * Gson into a WorkReport, stores it in the activity's report field and passes it to bindReport.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.WorkReport;
import com.google.gson.Gson;

import org.json.JSONObject;

class ReportInfoCallback extends ResponseCallback {

    final ReportDetailActivity activity;

    ReportInfoCallback(ReportDetailActivity activity) {
        this.activity = activity;
    }

    public void handleReportInfo(String result) {
        Log.i("get_report_info", result);
        try {
            JSONObject json = new JSONObject(result);
            if (200 == json.getInt("code")) {
                Gson gson = new Gson();
                // Other screens read this stored report, for example the edit action. A failed
                // load or a non-200 code leaves the previous value in place.
                activity.report = gson.fromJson(json.getString("report"), WorkReport.class);
                activity.bindReport(activity.report);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleReportInfo((String) response);
    }

}
