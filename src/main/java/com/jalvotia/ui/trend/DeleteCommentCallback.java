/*
 * Handles the server reply to a comment deletion. On code "200" it shows a toast, removes the row
 * from the adapter and lowers the displayed comment count. It then reloads the comment list from
 * page 1 when that tab is showing.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DeleteCommentCallback extends ResponseCallback {
    final TrendDetailActivity activity;
    /**
     * Adapter index of the comment to drop once the server confirms the deletion.
     */
    final int position;

    DeleteCommentCallback(TrendDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void handleDeleteResponse(String response) {
        try {
            DialogUtil.dismissLoading();
            JSONObject jObject = new JSONObject(response);
            Log.i("aaa", response + "");
            if (TextUtils.equals("200", jObject.optString("code"))) {
                activity.showToast("删除成功");
                // The row is removed locally first. While the comment tab is showing, a reload
                // from page 1 then follows and replaces the list.
                activity.adapter.removeItem(position);
                // The count string is decremented, for example "5" to 4, and written back as "4"
                // for the label.
                int count = Integer.parseInt(activity.reviewCount) - 1;
                activity.reviewCount = count + "";
                activity.commentButton.setText("评论 " + activity.reviewCount);
                if (TextUtils.equals("1", activity.listType)) {
                    activity.page = 1;
                    activity.requestReviewList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        handleDeleteResponse((String) result);
    }
}
