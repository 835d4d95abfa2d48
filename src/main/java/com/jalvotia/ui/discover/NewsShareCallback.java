/*
 * Handles the share-list reply on the news detail screen in the same steps as the review reply.
 * The raw reply is logged, the list refresh is stopped and the loading dialog is dismissed before
 * parsing. A "200" object is then handed to handleListResult. Any exception, including bad JSON,
 * is only printed.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class NewsShareCallback extends ResponseCallback {
    final NewsDetailActivity activity;

    NewsShareCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public void handleShareResponse(String response) {
        Log.e("sharelist", response);

        try {
            this.activity.stopListRefresh();
            DialogUtil.dismissLoading();
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if (TextUtils.equals("200", code)) {
                this.activity.handleListResult(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleShareResponse((String) response);
    }
}
