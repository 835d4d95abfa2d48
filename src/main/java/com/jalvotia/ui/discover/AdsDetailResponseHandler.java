/*
 * Parses the ad detail reply and passes the ad and its recommendations to
 * AdsDetailActivity.showAdsDetail. onResponse casts the raw result to a String for parseResponse,
 * which acts only when "code" is "200". The "alliance" object is decoded whole with Gson, and its
 * "recommendlist" array is decoded again through RecommendlistEntityListToken and copied into an
 * ArrayList. getJSONObject and getJSONArray throw when a key is missing, so such a reply only
 * prints a trace and shows nothing.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.AdsDetailModel;
import com.jalvotia.model.AdsDetailModel.RecommendlistEntity;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdsDetailResponseHandler extends ResponseCallback {
	final AdsDetailActivity activity;

	AdsDetailResponseHandler(AdsDetailActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.optString("code");
			if ("200".equals(code)) {
				JSONObject alliance = jsonObject.getJSONObject("alliance");
				JSONArray recommendArray = alliance.getJSONArray("recommendlist");
				Gson gson = new Gson();
				AdsDetailModel adsDetailModel = gson.fromJson(alliance.toString(), AdsDetailModel.class);
				Type listType = new RecommendlistEntityListToken(this).getType();
				List<RecommendlistEntity> recommendItems = (List<RecommendlistEntity>) gson.fromJson(
						recommendArray.toString(), listType);
				ArrayList<RecommendlistEntity> recommendList = new ArrayList<RecommendlistEntity>();
				recommendList.addAll(recommendItems);
				activity.showAdsDetail(activity.getApplicationContext(), adsDetailModel, recommendList);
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
