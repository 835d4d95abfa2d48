/*
 * Handles the reply to OriginFragment's hot keyword request. It parses the reply and, when code is
 * 200, turns keywordlist into HotKey objects stored in the fragment's hotKeys and shown through
 * showHotKeys.
 */
package com.jalvotia.ui.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.model.HotKey;
import com.jalvotia.net.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills OriginFragment's hot keyword rows from the server response. The request showed no dialog.
 */
class OriginHotKeyHandler extends ResponseCallback {
	final OriginFragment fragment;

	OriginHotKeyHandler(OriginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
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
