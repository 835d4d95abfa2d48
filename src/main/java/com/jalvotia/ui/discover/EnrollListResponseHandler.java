/*
 * Loads the enrollment list into EnrolledActivity. finishRefresh runs before parsing and the raw
 * reply is logged under "get_enroll_list". With code "200", the "enrolllist" array is decoded with
 * Gson through EnrollListToken and passed to onEnrollsLoaded. getString and getJSONArray throw on
 * a missing key, so such a reply only reaches the catch, which prints a trace.
 */
package com.jalvotia.ui.discover;

import android.util.Log;

import com.jalvotia.model.EnrollList;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EnrollListResponseHandler extends ResponseCallback {
	final EnrolledActivity activity;

	EnrollListResponseHandler(EnrolledActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response) {
		try {
			activity.finishRefresh();
			Log.i("get_enroll_list", response);
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.getString("code");
			if ("200".equals(code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("enrolllist");
				Gson gson = new Gson();
				Type listType = new EnrollListToken(this).getType();
				List<EnrollList> enrollListItems = (List<EnrollList>) gson.fromJson(jsonArray.toString(), listType);
				activity.onEnrollsLoaded(enrollListItems);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResponse(Object o) {
		parseResponse((String) o);
	}
}
