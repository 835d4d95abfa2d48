/*
 * Handles the server reply to a trend deletion. It logs the raw reply, calls
 * DialogUtil.dismissDialog, and removes the row at the position captured when the request was
 * made.
 */
package com.jalvotia.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DeleteDynamicCallback extends ResponseCallback {

    final TrendAdapter adapter;
    final int position;

    DeleteDynamicCallback(TrendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleResponse(String response) {
        Log.i("delete_dynamic", response);
        try {
            // The dialog is dismissed before parsing, so it closes even when the reply is not
            // valid JSON. Parse errors are only logged.
            DialogUtil.dismissDialog();
            JSONObject json = new JSONObject(response);
            // Only a "200" reply removes the row; a refused deletion keeps it.
            if (TextUtils.equals("200", json.optString("code"))) {
                adapter.removeItem(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
