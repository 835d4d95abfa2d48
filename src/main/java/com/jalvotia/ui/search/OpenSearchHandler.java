/*
 * Handles the reply to OpenFragment's search. It calls onLoadComplete and closes the progress
 * dialog before parsing. For code 200 it turns alliancelist into AdsListMore entries and passes
 * them to showAds.
 */
package com.jalvotia.ui.search;

import com.google.gson.Gson;
import com.jalvotia.model.AdsListMore;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Ends the list's loading state and hands a page of alliance entries to OpenFragment.
 */
class OpenSearchHandler extends ResponseCallback {
	final OpenFragment fragment;

	OpenSearchHandler(OpenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		this.fragment.onLoadComplete();
		DialogUtil.dismissProgress();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				String list = responseObject.getJSONArray("alliancelist").toString();
				// AdsListTypeToken supplies, through getType, the type Gson builds from the array
				// text.
				List<AdsListMore> ads = new Gson().fromJson(list, new AdsListTypeToken(this).getType());
				this.fragment.showAds(ads);
			}
		} catch (Exception e) {
			// A missing alliancelist, bad JSON or a reply that is not a String is only logged.
			e.printStackTrace();
		}
	}
}
