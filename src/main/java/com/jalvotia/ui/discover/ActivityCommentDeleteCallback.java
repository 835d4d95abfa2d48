/*
 * Handles the server reply to deleting a comment on the activity detail screen. The loading dialog
 * is dismissed first, whatever the reply. On code "200" a toast is shown and the comment at the
 * stored position is removed from the screen's comment adapter.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ActivityCommentDeleteCallback extends ResponseCallback {
    final ActivityDetailActivity activity;
    /**
     * Adapter index of the comment to remove. It is fixed when the delete request is made.
     */
    final int position;

    ActivityCommentDeleteCallback(ActivityDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void handleCommentDeleteResponse(String response) {
        try {
            DialogUtil.dismissLoading();
            if (TextUtils.equals("200", (new JSONObject(response)).optString("code"))) {
                Toast.makeText(this.activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                this.activity.commentAdapter.removeItem(this.position);
            }
        } catch (Exception e) {
            // Malformed JSON ends up here and is only printed. The dialog has already been
            // dismissed by then.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleCommentDeleteResponse((String) response);
    }
}
