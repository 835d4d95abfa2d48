/*
 * Handles the reply to an AnalyzeFragment search. On any reply it first ends the fragment's
 * loading state and closes the shared loading dialog. It then parses the JSON text and, only when
 * code is 200, turns contactlist into AtContactModel rows for the fragment.
 */
package com.jalvotia.ui.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Ends the list's loading state and hands a contact page to AnalyzeFragment.
 */
class AnalyzeSearchHandler extends ResponseCallback {
	final AnalyzeFragment fragment;

	AnalyzeSearchHandler(AnalyzeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// Runs before parsing, so the loading state ends even when the reply is rejected or fails
		// to parse.
		this.fragment.finishLoading();
		DialogUtil.dismissLoading();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			if (200 == responseObject.getInt("code")) {
				// optString gives "" when contactlist is absent, and unpack turns "" into "[]", so
				// Gson gets an empty list rather than null.
				String list = DialogUtil.unpack(responseObject.optString("contactlist"));
				ArrayList<AtContactModel> rows = new Gson().fromJson(list, new TypeToken<ArrayList<AtContactModel>>() {
				}.getType());
				AnalyzeFragment.onContactsLoaded(this.fragment, rows);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
