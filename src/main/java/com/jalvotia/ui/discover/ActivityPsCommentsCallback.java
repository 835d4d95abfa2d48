/*
 * Handles the list reply for ActivityDetailActivityPs. The raw reply is logged, then
 * finishListLoading and the dialog dismissal run before parsing, so both happen for any reply. A
 * code "200" JSONObject is passed whole to showShareList. Errors are printed only.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ActivityPsCommentsCallback extends ResponseCallback {
    final ActivityDetailActivityPs ps;

    ActivityPsCommentsCallback(ActivityDetailActivityPs ps) {
        this.ps = ps;
    }

    public void handlePsCommentsResponse(String response) {
        try {
            Log.i("get_activity_comments", response);
            this.ps.finishListLoading();
            DialogUtil.dismissLoading();
            JSONObject json = new JSONObject(response);
            if (TextUtils.equals("200", json.optString("code"))) {
                this.ps.showShareList(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handlePsCommentsResponse((String) response);
    }
}
