/*
 * Handles the reply to saving the edited profile. It closes the progress dialog, and when the
 * numeric code is 200 it reports RESULT_OK and finishes the screen.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DataEditSubmitCallback extends ResponseCallback {

    final DataEditActivity activity;

    DataEditSubmitCallback(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseSubmitResponse((String)response);
    }

    public void parseSubmitResponse(String response){
        Log.i("userupdate", response);
        DialogUtil.dismissProgress();
        try {
            JSONObject object = new JSONObject(response);
            int errcode = object.getInt("code");
            // Any other code keeps the screen open without a message; only a parse failure shows
            // the error toast.
            if (200 == errcode) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtil.showToast(activity, "编辑信息失败！");
        }
    }
}
