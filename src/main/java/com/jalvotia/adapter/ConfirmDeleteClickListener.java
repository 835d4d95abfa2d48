/*
 * Positive-button handler of the comment delete dialog: it sends a "deletereview" request with the
 * adapter's user id and the review id, and hands the reply to DeleteReviewCallback.
 */
package com.jalvotia.adapter;

import android.content.DialogInterface;

import com.jalvotia.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final CommentAdapter adapter;
    final String reviewId;

    ConfirmDeleteClickListener(CommentAdapter commentadapter, String s) {
        adapter = commentadapter;
        reviewId = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "deletereview");
        map.put("userid", adapter.userId);
        map.put("reviewid", reviewId);
        // The callback receives this listener so it can reach the adapter's context for its toast
        // and refresh.
        ApiClient.request(map, new DeleteReviewCallback(this));
    }
}
