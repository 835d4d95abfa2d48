/*
 * Handles one page of the recommended-group search. It stops the list's loading indicators, parses
 * the "morelist" array into groups and hands them to the activity, which decides whether to
 * replace or append.
 */
package com.jalvotia.ui.message;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.GroupModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupMoreListCallback extends ResponseCallback {
	final RecommendedGroupActivity activity;

	GroupMoreListCallback(RecommendedGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String data = (String) response;
		Log.e("更多蚁圈",data);
		try {
			// Runs before parsing, so the pull indicators stop even when the body is not valid
			// JSON.
			activity.onLoadFinished();
			JSONObject obj = new JSONObject(data);
			// getString throws when "code" is absent; the catch below then only logs it.
			if ("200".equals(obj.getString("code"))) {
				JSONArray array = obj
						.getJSONArray("morelist");
				Gson gson = new Gson();
				Type type = new RecommendedGroupTypeToken(this).getType();
				List<GroupModel> groups = gson
						.fromJson(array.toString(), type);
				activity.showGroups(groups);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
