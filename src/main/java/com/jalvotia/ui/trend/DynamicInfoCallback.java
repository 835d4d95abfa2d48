/*
 * Handles the trend detail reply. It closes the loading dialog and, when the code is "200", has
 * the activity bind the detail from the whole reply object.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DynamicInfoCallback extends ResponseCallback {
    final TrendDetailActivity activity;

    DynamicInfoCallback(TrendDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDynamicInfo(String response) {
        Log.i("get_dynamic_info", response);
        try {
        	//关闭加载框
            DialogUtil.dismissLoading();
            JSONObject jObject = new JSONObject(response);
            // Any other code, or a body that fails to parse, leaves the detail view unbound. The
            // loading dialog has already been closed by then.
            if (TextUtils.equals("200", jObject.optString("code"))) {
                activity.bindDetail(jObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        handleDynamicInfo((String) result);
    }
}
