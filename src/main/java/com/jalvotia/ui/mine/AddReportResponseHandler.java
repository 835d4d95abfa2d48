/*
 * Closes the new-report screen with a success result when the server answers the add-report
 * request with code 200. Any other code, or a body that cannot be parsed, leaves the screen open
 * and only logs the error.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

//新建报告回调函数
class AddReportResponseHandler extends ResponseCallback<String> {
    final NewReportActivity owner;

    AddReportResponseHandler(NewReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleAddReportResult(t);
    }

    public void handleAddReportResult(String t) {
        Log.i("add_report", t);
        int code = 0;
        JSONObject object;
        try {
            object = new JSONObject(t);

            code = object.getInt("code");
            // setResult must run before finish so the screen that launched this one receives
            // RESULT_OK.
            if (200 == code) {
                owner.setResult(Activity.RESULT_OK);
                owner.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
