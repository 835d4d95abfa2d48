/*
 * Handles the reply to BusinessFragment's trend search. It ends the fragment's loading state and
 * parses the reply. For code 200 it passes the whole response object to onTrendsLoaded, leaving
 * the reading of fields to the fragment.
 */
package com.jalvotia.ui.search;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

/**
 * Ends the list's loading state and hands a trend page to BusinessFragment.
 */
class BusinessSearchHandler extends ResponseCallback {
	final BusinessFragment fragment;

	BusinessSearchHandler(BusinessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// Runs before parsing, so the loading state ends even for a failed or non-200 reply.
		this.fragment.finishLoading();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				BusinessFragment.onTrendsLoaded(this.fragment, responseObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
