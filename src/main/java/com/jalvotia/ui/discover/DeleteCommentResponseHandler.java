/*
 * Handles the reply to a comment deletion, and the loading dialog closes for any reply. On code
 * "200" a toast is shown and the item at the captured position is removed from commentAdapter.
 * reviewCount drops by one, so "3" becomes "2" and the tab shows "评论 2". When listType is "1", the
 * list reloads from page 1. Exceptions are printed.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class DeleteCommentResponseHandler extends ResponseCallback {
	final NewsDetailActivity activity;
	final int position;

	DeleteCommentResponseHandler(NewsDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void parseResponse(String response) {
		try {
			DialogUtil.dismissLoading();
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.optString("code");
			if (TextUtils.equals("200", code)) {
				Toast.makeText(activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
				activity.commentAdapter.removeItem(position);
				int count = Integer.parseInt(activity.reviewCount) - 1;
				activity.reviewCount = String.valueOf(count);
				activity.reviewTab.setText("评论 " + activity.reviewCount);
				if (TextUtils.equals("1", activity.listType)) {
					activity.page = 1;
					activity.loadReviewList();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object o) {
		parseResponse((String) o);
	}
}
