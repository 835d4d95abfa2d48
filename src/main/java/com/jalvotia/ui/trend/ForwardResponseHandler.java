/*
 * Handles the forward reply for TrendRelayActivity. On code "200" it shows a toast, sets RESULT_OK
 * and finishes, which lets the caller see the forward succeeded. Any other code leaves the screen
 * open.
 */
package com.jalvotia.ui.trend;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ForwardResponseHandler extends ResponseCallback {
    final TrendRelayActivity activity;
    ForwardResponseHandler(TrendRelayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object object) {
        parseResponse((String)object);
    }
    public void parseResponse(String response) {
        // The dialog is closed first, so it also disappears when parsing fails.
        DialogUtil.dismissProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("code");
            if (TextUtils.equals("200", code)) {
                activity.showToast("转发成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
