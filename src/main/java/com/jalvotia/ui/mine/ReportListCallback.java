/*
 * Handles one reply of the report list for ReportListFragment. It ends the refresh indicator, then
 * on code 200 stores "totalcount" in the fragment's total. A total of zero shows a no-reports
 * toast and empties the list; otherwise the "reportlist" array is parsed with Gson using
 * ReportListType and passed to showReports.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ReportListCallback extends ResponseCallback {

    final ReportListFragment fragment;

    ReportListCallback(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleReportList(String result) {
        Log.i("get_report_list", result);
        try {
            // Runs before parsing, so the refresh indicator stops even on a malformed reply.
            fragment.finishRefreshing();
            JSONObject json = new JSONObject(result);
            if (200 == json.getInt("code")) {
                fragment.total = json.getInt("totalcount");
                if (fragment.total == 0) {
                    Toast.makeText(fragment.getActivity(), "没有报告！", Toast.LENGTH_SHORT).show();
                    // When no adapter exists yet, there is nothing on screen to clear, so this
                    // step is skipped.
                    if (fragment.adapter != null) {
                        fragment.reports.clear();
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    Type listType = new ReportListType(this).getType();
                    JSONArray array = json.getJSONArray("reportlist");
                    // A nonzero total with an empty array, such as a total of 12 and a page past
                    // the end, leaves the list unchanged.
                    if (array.length() != 0) {
                        Gson gson = new Gson();
                        ArrayList reports = gson.fromJson(array.toString(), listType);
                        fragment.showReports(reports);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleReportList((String) response);
    }

}
