/*
 * Handles the hot keyword reply for OpenFragment. It logs the reply and dismisses the progress
 * dialog first. When the code is 200 and keywordlist is non-empty, it parses the array with Gson
 * into HotKey objects, stores them in the fragment and lays them out. Any parsing error is caught
 * and printed, and the screen is left without chips.
 */
package com.jalvotia.ui.search;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

class OpenHotKeyCallback extends ResponseCallback {
	final OpenFragment fragment;

	OpenHotKeyCallback(OpenFragment fragment) {
		this.fragment = fragment;
	}

	public void handleResponse(String response) {
		Log.i("get_hot_keys_list", response);
		DialogUtil.dismissProgress();
		try {
			JSONObject responseObject = new JSONObject(response);
			if (200 == responseObject.getInt("code")) {
				JSONArray jsonArray = responseObject.getJSONArray("keywordlist");
				if (jsonArray.length() != 0) {
					Gson gson = new Gson();
					Type type = new HotKeyListTypeToken(this).getType();
					this.fragment.hotKeys = gson.fromJson(jsonArray.toString(), type);
					this.fragment.showHotKeys(this.fragment.hotKeys);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object response) {
		// Casts the reply to String before parsing it as JSON.
		handleResponse((String) response);
	}
}
