/*
 * Handles the reply to CampaignFragment's activity search. It ends the fragment's loading state
 * and parses the reply. For code 200 it stores totalcount on the fragment, turns activitylist into
 * ActivityList rows and passes them to onActivitiesLoaded.
 */
package com.jalvotia.ui.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.model.ActivityList;
import com.jalvotia.net.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Ends the list's loading state, keeps the total for load-more and hands an activity page to
 * CampaignFragment.
 */
class CampaignSearchHandler extends ResponseCallback {
	final CampaignFragment fragment;

	CampaignSearchHandler(CampaignFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// Runs before parsing, so the loading state ends even when the reply fails.
		this.fragment.finishLoading();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				// totalcount is stored before the list is read, so it is updated even if
				// activitylist is then missing and getJSONArray throws.
				this.fragment.totalCount = responseObject.getInt("totalcount");
				String list = responseObject.getJSONArray("activitylist").toString();
				ArrayList<ActivityList> rows = new Gson().fromJson(list, new TypeToken<ArrayList<ActivityList>>() {
				}.getType());
				CampaignFragment.onActivitiesLoaded(this.fragment, rows);
			}
		} catch (Exception e) {
			// A missing key, bad JSON or a reply that is not a String is only logged.
			e.printStackTrace();
		}
	}
}
