/*
 * Fills DiscoverFragment from one recommendation reply that carries three optional arrays. After
 * logging and closing the loading dialog, a "200" reply's "newslist", "activitylist" and
 * "alliancelist" entries are appended to newsItems, activityItems and adItems. Each non-empty
 * array triggers its matching add call, and a missing or empty array is skipped. A JSONException
 * is printed, and any section already added stays.
 */
package com.jalvotia.ui.discover;

import android.util.Log;

import com.jalvotia.model.Avatar;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendListResponseHandler extends ResponseCallback {
	final DiscoverFragment fragment;

	RecommendListResponseHandler(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	public void parseResponse(String response) {
		try {
			Log.i("get_recommend_list", response);
			DialogUtil.dismissLoading();
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.optString("code");
			if ("200".equals(code)) {
				JSONArray dataArray = jsonObject.optJSONArray("newslist");
				if (dataArray != null && dataArray.length() > 0) {
					for (int i = 0; i < dataArray.length(); i++) {
						fragment.newsItems.add(dataArray.getJSONObject(i));
					}
					// addNewsItems receives the whole accumulated newsItems list, not only the
					// entries from this reply.
					fragment.addNewsItems(fragment.getActivity(), fragment.newsItems);
				}
				JSONArray dataArray2 = jsonObject.optJSONArray("activitylist");
				new JSONArray();
				List<List<Avatar>> avatarItems = new ArrayList();
				if (dataArray2 != null && dataArray2.length() > 0) {
					for (int i = 0; i < dataArray2.length(); i++) {
						fragment.activityItems.add(dataArray2.getJSONObject(i));
						// Each activity's "enrolllist" becomes one Avatar list, so avatarItems
						// lines up with the activities by index. getJSONArray throws on a missing
						// "enrolllist", which stops the remaining activities and the alliance
						// section too.
						JSONArray avatarList = ((JSONObject) fragment.activityItems.get(i)).getJSONArray("enrolllist");
						// 转化json 数据
						Gson gson = new Gson();
						Type listType = new AvatarListToken(this).getType();
						List<Avatar> tempList = (List<Avatar>) gson.fromJson(avatarList.toString(), listType);
						avatarItems.add(tempList);
					}
					fragment.addActivityItems(fragment.getActivity(), fragment.activityItems, avatarItems);
				}
				JSONArray dataArray3 = jsonObject.optJSONArray("alliancelist");
				if (dataArray3 != null && dataArray3.length() > 0) {
					for (int i = 0; i < dataArray3.length(); i++) {
						fragment.adItems.add(dataArray3.getJSONObject(i));
					}
					fragment.addAdItems(fragment.getActivity(), fragment.adItems);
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
