/*
 * Handles the reply to CampaignFragment's hot keyword request. It closes the loading dialog and
 * parses the reply. When code is 200, it turns keywordlist into HotKey objects, stores them in the
 * fragment's hotKeys and hands that list to onHotKeysLoaded.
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
 * Fills CampaignFragment's hot keyword rows from the server response.
 */
class CampaignHotKeyHandler extends ResponseCallback {
	final CampaignFragment fragment;

	CampaignHotKeyHandler(CampaignFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		DialogUtil.dismissLoading();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				// getJSONArray throws when keywordlist is absent, so hotKeys keeps its earlier
				// value and nothing new is shown.
				JSONArray jsonArray = responseObject.getJSONArray("keywordlist");
				this.fragment.hotKeys = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<HotKey>>() {
				}.getType());
				CampaignFragment.onHotKeysLoaded(this.fragment, this.fragment.hotKeys);
			}
		} catch (Exception e) {
			// Bad JSON or a reply that is not a String is only logged.
			e.printStackTrace();
		}
	}
}
