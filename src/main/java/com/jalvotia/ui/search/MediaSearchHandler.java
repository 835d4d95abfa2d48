/*
 * Handles the reply to MediaFragment's news search. It calls onLoadComplete and closes the
 * progress dialog. It then parses the reply and, for code 200, stores totalcount on the fragment
 * and turns newslist into NewsList rows for showNews.
 */
package com.jalvotia.ui.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.model.NewsList;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Ends the list's loading state, keeps the total for load-more and hands a news page to
 * MediaFragment.
 */
class MediaSearchHandler extends ResponseCallback {
	final MediaFragment fragment;

	MediaSearchHandler(MediaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// Both steps run before parsing, so the list and dialog stop loading even when the reply
		// fails.
		this.fragment.onLoadComplete();
		DialogUtil.dismissProgress();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				// totalcount is stored before the list is read, so it is updated even if newslist
				// is then missing and getJSONArray throws.
				this.fragment.totalCount = responseObject.getInt("totalcount");
				String list = responseObject.getJSONArray("newslist").toString();
				ArrayList<NewsList> news = new Gson().fromJson(list, new TypeToken<ArrayList<NewsList>>() {
				}.getType());
				this.fragment.showNews(news);
			}
		} catch (Exception e) {
			// A missing key, bad JSON or a reply that is not a String is only logged.
			e.printStackTrace();
		}
	}
}
