/*
 * Handles the reply to a submitted news comment, and the loading dialog closes for any reply
 * first. On code "200" the emoji panel and input bar are hidden, the input is cleared and the
 * keyboard is closed. The comment count then rises. When listType is "1", the review list reloads
 * from page 1. Any exception, including a non-numeric reviewCount, is printed and skipped.
 */
package com.jalvotia.ui.discover;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class CommentSubmitResponseHandler extends ResponseCallback {
	final NewsDetailActivity activity;

	CommentSubmitResponseHandler(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response) {
		try {
			DialogUtil.dismissLoading();
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.optString("code");
			if (TextUtils.equals("200", code)) {
				if (activity.emojiLayout.getVisibility() == View.VISIBLE) {
					activity.emojiLayout.setVisibility(View.GONE);
				}
				activity.inputLayout.setVisibility(View.GONE);
				activity.inputEdit.setText("");
				DialogUtil.hideKeyboard((Activity) activity.mActivity);
				// reviewCount is kept as a string. For example, "4" becomes "5" and the tab then
				// reads "评论 5".
				int count = Integer.parseInt(activity.reviewCount) + 1;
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
