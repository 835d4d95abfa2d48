/*
 * Handles the reply to MediaFragment's hot keyword request. It closes the progress dialog and
 * parses the reply. When code is 200, it turns keywordlist into HotKey objects, stores them in the
 * fragment's hotKeys and shows them through showHotKeys.
 */
package com.jalvotia.ui.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.model.HotKey;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills MediaFragment's hot keyword rows from the server response.
 */
class MediaHotKeyHandler extends ResponseCallback {
	final MediaFragment fragment;

	MediaHotKeyHandler(MediaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		DialogUtil.dismissProgress();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				// getJSONArray throws when keywordlist is absent, so hotKeys keeps its earlier
				// value and nothing new is shown.
				JSONArray jsonArray = responseObject.getJSONArray("keywordlist");
				this.fragment.hotKeys = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<HotKey>>() {
				}.getType());
				this.fragment.showHotKeys(this.fragment.hotKeys);
			}
		} catch (Exception e) {
			// Bad JSON or a reply that is not a String is only logged.
			e.printStackTrace();
		}
	}
}
