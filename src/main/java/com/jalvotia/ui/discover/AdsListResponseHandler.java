/*
 * Handles the ad list reply for AdsListActivity. finishListLoading runs before parsing, so it runs
 * for every reply that reaches parseResponse. With code "200" the decoded "alliancelist" goes to
 * onAlliancesLoaded. Other codes do nothing more, and a JSONException is printed.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.AdsListMore;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdsListResponseHandler extends ResponseCallback {
	final AdsListActivity activity;

	AdsListResponseHandler(AdsListActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response) {
		try {
			activity.finishListLoading();
			JSONObject jsonObject1 = new JSONObject(response);
			String code = jsonObject1.optString("code");
			if ("200".equals(code)) {

				// pendingLoad takes the server total. optInt also gives 0 when "totalcount" is
				// missing, which leads to the toast branch and an empty list, so onAlliancesLoaded
				// is still called.
				activity.pendingLoad = jsonObject1.optInt("totalcount");
				if (activity.pendingLoad == 0) {
					ToastUtil.showToast(activity, "没有数据");
					activity.onAlliancesLoaded(new ArrayList<AdsListMore>());
				} else {
					JSONArray jsonArray1 = jsonObject1.optJSONArray("alliancelist");
					Gson gson = new Gson();
					Type listType = new AdsListMoreListToken(this).getType();
					List<AdsListMore> adList = gson.fromJson(jsonArray1.toString(), listType);
					activity.onAlliancesLoaded(adList);
				}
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
