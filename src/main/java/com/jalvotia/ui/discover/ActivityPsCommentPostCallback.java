/*
 * Handles the comment-post reply on ActivityDetailActivityPs. The loading dialog is dismissed for
 * any reply. On code "200" the comment and emoticon panels are hidden, the input is cleared and
 * the keyboard is closed. The reviewCount counter then goes up by one and is shown on reviewRadio.
 */
package com.jalvotia.ui.discover;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ActivityPsCommentPostCallback extends ResponseCallback {
    final ActivityDetailActivityPs ps;

    ActivityPsCommentPostCallback(ActivityDetailActivityPs ps) {
        this.ps = ps;
    }

    public void handleViewCountResponse(String response) {
        try {
            DialogUtil.dismissLoading();
            if (TextUtils.equals("200", (new JSONObject(response)).optString("code"))) {
                this.ps.commentPanel.setVisibility(8);
                this.ps.emoticonPanel.setVisibility(8);
                this.ps.commentInput.setText("");
                DialogUtil.hideSoftInput((Activity) this.ps.mActivity);
                // reviewCount is kept as a String, so it is parsed, incremented and written back:
                // "7" becomes "8". A non-numeric value throws into the catch below, and the label
                // stays as it was.
                int countInt = Integer.parseInt(ps.reviewCount) + 1;
                ps.reviewCount = String.valueOf(countInt);
                ps.reviewRadio.setText("浏览量 " + ps.reviewCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleViewCountResponse((String) response);
    }
}
