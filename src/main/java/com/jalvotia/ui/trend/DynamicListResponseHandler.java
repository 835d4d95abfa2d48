/*
 * Handles the trend-list reply for YiduFragment. It ends the pull-refresh and the progress dialog,
 * then passes the whole JSON object to handleTrendList when "code" is "200".
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DynamicListResponseHandler extends ResponseCallback {
    final YiduFragment fragment;
    DynamicListResponseHandler(YiduFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        parseDynamicList((String)object);
    }
    public void parseDynamicList(String response) {
        Log.i("get_dynamic_list",response);
        try {
            // Refresh and dialog are ended before parsing, so they stop even when the reply is
            // malformed or not a success.
            fragment.finishRefresh();
            DialogUtil.dismissProgressDialog();
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if (TextUtils.equals("200", code)) {
                fragment.handleTrendList(json);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
