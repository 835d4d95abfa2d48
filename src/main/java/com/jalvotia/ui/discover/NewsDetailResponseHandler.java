/*
 * Turns the news detail reply into a NewsDetail. With code "200", the "news" object is decoded by
 * Gson and passed to showDetail. A missing "news" returns without calling it. Other codes, or a
 * JSONException from malformed text, only print a trace, and the screen is left untouched.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.NewsDetail;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class NewsDetailResponseHandler extends ResponseCallback {
	final NewsDetailActivity activity;

	NewsDetailResponseHandler(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response) {

		try {
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.optString("code");
			if ("200".equals(code)) {
				JSONObject jsonNews = jsonObject.optJSONObject("news");
				if (jsonNews == null) {
					return;
				}
				Gson gson = new Gson();
				NewsDetail res = gson.fromJson(jsonNews.toString(), NewsDetail.class);
				activity.showDetail(res);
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
